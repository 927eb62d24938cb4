/*
 * Volley error callback for the news detail screen that hides the progress bar and shows the
 * error's message in a short toast; the "" + prefix turns a null message into the text "null".
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elledex.onecricket.View.DetailsNewsViewActivity;

public class DetailsNewsErrorListener implements Response.ErrorListener {

    public final DetailsNewsViewActivity activity;

    public DetailsNewsErrorListener(DetailsNewsViewActivity detailsNewsViewActivity) {
        this.activity = detailsNewsViewActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "" + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
