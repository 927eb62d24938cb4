/*
 * Handles a failed Volley request for PointTwoDtlsActivity. It prints the error's stack trace,
 * hides that activity's public progress bar and shows a long toast asking the user to try again.
 * The progressBar field must already be set when the error arrives.
 */
package com.elledex.onecricket.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elledex.onecricket.View.PointTwoDtlsActivity;

public class PointTwoDtlsErrorListener implements Response.ErrorListener {

    public final PointTwoDtlsActivity activity;

    public PointTwoDtlsErrorListener(PointTwoDtlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Please try again. Thank you.", Toast.LENGTH_LONG).show();
    }
}
