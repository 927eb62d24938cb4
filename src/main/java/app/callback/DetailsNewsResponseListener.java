/*
 * Volley success callback for the news detail screen: it turns each entry of the "details" array
 * into a DescriptionItem in the activity's details list, then builds a new DetailsNewsAdapter over
 * that list and binds it to the RecyclerView with a LinearLayoutManager. The progress bar is
 * hidden on both success and JSON error; an error also shows its message in a toast.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.elledex.onecricket.View.DetailsNewsViewActivity;

import app.adapter.DetailsNewsAdapter;
import app.model.DescriptionItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsNewsResponseListener implements Response.Listener<JSONObject> {

    public final DetailsNewsViewActivity activity;

    public DetailsNewsResponseListener(DetailsNewsViewActivity detailsNewsViewActivity) {
        this.activity = detailsNewsViewActivity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            JSONArray ja_match = response.getJSONArray("details");

            // An empty array skips adapter and layout setup entirely, so the RecyclerView keeps
            // whatever it had; only the progress bar is hidden.
            if (ja_match == null || ja_match.length() <= 0) {
            }else {
                for (int i = 0; i < ja_match.length(); i++) {

                    JSONObject theList = ja_match.getJSONObject(i);

                    String desc = theList.getString("desc");

                    activity.details.add(new DescriptionItem(desc));

                }

                // A fresh adapter is created on each response, wrapping the same details list,
                // which is appended to rather than cleared.
                activity.adapter = new DetailsNewsAdapter(activity.details,activity);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
            }

            activity.progressBar.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }
}
