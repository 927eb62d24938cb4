/*
 * Reports a failed news request on NewsFragment. It hides the progress bar, shows the error text
 * view and fills it with a message chosen by the Volley error's class.
 */
package app.cricket.fragments;

import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class NewsErrorListener implements Response.ErrorListener {
    public final NewsFragment owner;

    public NewsErrorListener(NewsFragment owner)
    {

        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
        owner.progressBar.setVisibility(View.GONE);
        owner.errorText.setVisibility(View.VISIBLE);

        String message  = null;

        // The first matching instanceof wins, so order matters for error classes that extend one
        // another. An error of any other class leaves message null, and that null is what setText
        // receives.
        if (error instanceof NetworkError) {
            message = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof ServerError) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof AuthFailureError) {
            message = "Auth Fail Error!";
        } else if (error instanceof ParseError) {
            message = "Parsing error! Please try again after some time!!";
        } else if (error instanceof NoConnectionError) {
            message = "API Connection Error or Forbidden !!";
        } else if (error instanceof TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection.";
        }

        owner.errorText.setText(message);
    }
}
