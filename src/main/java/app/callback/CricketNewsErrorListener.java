/*
 * Volley error callback for the news screen: it prints the stack trace, hides the activity's
 * progress bar, shows its error view and puts into that view a message picked by the error's
 * class.
 */
package app.callback;

import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.elledex.onecricket.View.CricketNewsActivity;

public class CricketNewsErrorListener implements Response.ErrorListener {

    public final CricketNewsActivity activity;

    public CricketNewsErrorListener(CricketNewsActivity cricketNewsActivity) {
        this.activity = cricketNewsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        volleyError.printStackTrace();
        // Hidden before the message is chosen, so the spinner stops even when no branch below
        // matches.
        activity.progressBar.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
        // The instanceof tests run top to bottom and the first match wins; an error of none of
        // these six classes leaves message null, and that null is passed to setText.
        String message = null;
        if (volleyError instanceof NetworkError) {
            message = "Cannot connect to Internet...Please check your connection!";
        } else if (volleyError instanceof ServerError) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (volleyError instanceof AuthFailureError) {
            message = "Auth Fail Error!";
        } else if (volleyError instanceof ParseError) {
            message = "Parsing error! Please try again after some time!!";
        } else if (volleyError instanceof NoConnectionError) {
            message = "API Connection Error or Forbidden !!";
        } else if (volleyError instanceof TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection.";
        }

        activity.errorView.setText(message);
    }
}
