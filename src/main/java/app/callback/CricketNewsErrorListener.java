package app.callback;

import android.view.View;

import com.elledex.onecricket.View.CricketNewsActivity;

public class CricketNewsErrorListener implements b.b.b.q.a {

    public final CricketNewsActivity activity;

    public CricketNewsErrorListener(CricketNewsActivity cricketNewsActivity) {
        this.activity = cricketNewsActivity;
    }

    @Override
    public void a(b.b.b.u volleyError) {

        volleyError.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
        // Unmatched error types leave message null, and setText(null) shows empty text.
        String message = null;
        // First matching type wins, so a subtype must stay above any type it extends.
        if (volleyError instanceof b.b.b.k) {
            message = "Cannot connect to Internet...Please check your connection!";
        } else if (volleyError instanceof b.b.b.s) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (volleyError instanceof b.b.b.a) {
            message = "Auth Fail Error!";
        } else if (volleyError instanceof b.b.b.n) {
            message = "Parsing error! Please try again after some time!!";
        } else if (volleyError instanceof b.b.b.m) {
            message = "API Connection Error or Forbidden !!";
        } else if (volleyError instanceof b.b.b.t) {
            message = "Connection TimeOut! Please check your internet connection.";
        }

        activity.errorView.setText(message);
    }
}
