/*
 * Turns a live-matches JSON reply into KeyValueItem rows for MyVideosFragment. Each entry of the
 * live_matches array supplies a title, stream URL and cover, which are appended to the fragment's
 * matchList. The adapter is then told to redraw and the progress bar is hidden.
 */
package app.cricket.fragments;

import android.util.Log;
import android.view.View;

import app.model.KeyValueItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveMatchesListener implements Response.Listener<JSONObject> {
    public final MyVideosFragment owner;

    public LiveMatchesListener(MyVideosFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject result)
    {
        try {
            JSONArray jsonArray = result.getJSONArray("live_matches");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject resultList = jsonArray.getJSONObject(i);

                // getString throws JSONException when any of the three fields is missing. That
                // ends the loop at that entry and goes to the catch, which only hides the progress
                // bar and logs.
                String matchTitle = resultList.getString("match_title");
                String streamUrl = resultList.getString("stream_url");
                String cover = resultList.getString("cover");

                KeyValueItem item = new KeyValueItem(matchTitle, streamUrl, cover);
                owner.matchList.add(item);
            }

            owner.adapter.notifyDataSetChanged();

            owner.progressBar.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();

            owner.progressBar.setVisibility(View.GONE);
            Log.d("LIJLJLKJL" , e.getMessage() + "");

        }
    }

}
