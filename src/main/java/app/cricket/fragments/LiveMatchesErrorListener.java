/*
 * Handles a failed live-matches request for MyVideosFragment by printing the stack trace, hiding
 * the fragment's progress bar and logging the error message.
 */
package app.cricket.fragments;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LiveMatchesErrorListener implements Response.ErrorListener {
    public final MyVideosFragment owner;

    public LiveMatchesErrorListener(MyVideosFragment owner)
    {

        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        error.printStackTrace();
        owner.progressBar.setVisibility(View.GONE);
        // Concatenation turns a null message into the text null.
        Log.d("LIJLJLKJL" , error.getMessage() + "");
    }
}
