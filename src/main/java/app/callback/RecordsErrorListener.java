package app.callback;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elledex.onecricket.View.RecordsDetailsActivity;

/**
 * Hides the progress bar and shows the error text, for batting and bowling alike.
 */
public class RecordsErrorListener implements Response.ErrorListener {
    public final RecordsDetailsActivity owner;

    public RecordsErrorListener(RecordsDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        owner.progressBar.setVisibility(View.GONE);
        owner.errorText.setVisibility(View.VISIBLE);
    }
}
