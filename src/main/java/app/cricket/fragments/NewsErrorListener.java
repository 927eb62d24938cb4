package app.cricket.fragments;

import android.view.View;

/**
 * Hides the progress bar and shows errorText with a message chosen by the error's type.
 */
public class NewsErrorListener implements b.b.b.q.a {
    public final NewsFragment owner;

    public NewsErrorListener(NewsFragment owner)
    {

        this.owner = owner;
    }

    @Override
    public void a(b.b.b.u error)
    {
        error.printStackTrace();
        owner.progressBar.setVisibility(View.GONE);
        owner.errorText.setVisibility(View.VISIBLE);

        String message  = null;

        // The first matching instanceof wins. A type not listed leaves message null, so errorText
        // is set to empty text.
        if (error instanceof b.b.b.k) {
            message = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof b.b.b.s) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof b.b.b.a) {
            message = "Auth Fail Error!";
        } else if (error instanceof b.b.b.n) {
            message = "Parsing error! Please try again after some time!!";
        } else if (error instanceof b.b.b.m) {
            message = "API Connection Error or Forbidden !!";
        } else if (error instanceof b.b.b.t) {
            message = "Connection TimeOut! Please check your internet connection.";
        }

        owner.errorText.setText(message);
    }
}
