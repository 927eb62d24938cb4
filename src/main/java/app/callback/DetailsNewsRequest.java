package app.callback;

import com.elledex.onecricket.View.DetailsNewsViewActivity;

import org.json.JSONObject;

public class DetailsNewsRequest extends b.b.b.x.g_2 {

    /**
     * The activity argument is unused; only the remaining arguments go to the superclass.
     */
    public DetailsNewsRequest(DetailsNewsViewActivity detailsNewsViewActivity, int method, String newsDetailsUrl, JSONObject o, b.b.b.q.b_2 jsonObjectResponseListener, b.b.b.q.a errorListener) {
        super(method, newsDetailsUrl, o, jsonObjectResponseListener, errorListener);
    }

    @Override
    public String g() {
        return "application/json; charset=utf-8";
    }
}
