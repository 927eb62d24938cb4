/*
 * JSON object request for news details that differs from Volley's JsonObjectRequest only by the
 * body content type it reports.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elledex.onecricket.View.DetailsNewsViewActivity;

import org.json.JSONObject;

public class DetailsNewsRequest extends JsonObjectRequest {

    /**
     * The activity argument is neither stored nor passed on; the rest go straight to the
     * superclass.
     */
    public DetailsNewsRequest(DetailsNewsViewActivity detailsNewsViewActivity, int method, String newsDetailsUrl, JSONObject jsonRequest, Response.Listener<JSONObject> jsonObjectResponseListener, Response.ErrorListener errorListener) {
        super(method, newsDetailsUrl, jsonRequest, jsonObjectResponseListener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
