package app.cricket.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request errors of the ranking, profile and records-category pages: hides the page's progress
 * bar and shows its error text.
 */
public class PageErrorListener implements Response.ErrorListener {
    public final ProgressBar progressBar;
    public final TextView errorText;

    public PageErrorListener(ProgressBar progressBar, TextView errorText) {
        this.progressBar = progressBar;
        this.errorText = errorText;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }
}
