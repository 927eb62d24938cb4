/*
 * Volley success callback for the news list: it reads the "espn_news" array, appends one NewsItem
 * per entry to the activity's newsList, then attaches the activity's existing adapter and hides
 * the progress bar. A JSON error shows the error view instead.
 */
package app.callback;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.elledex.onecricket.View.CricketNewsActivity;

import app.model.NewsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricketNewsResponseListener implements Response.Listener<JSONObject> {

    public final CricketNewsActivity activity;

    public CricketNewsResponseListener(CricketNewsActivity cricketNewsActivity) {
        this.activity = cricketNewsActivity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            JSONArray ja_data = response.getJSONArray("espn_news");

            // Each entry must have title, description, image, pubdate and guid; a missing one
            // throws JSONException and ends the loop, leaving the entries added so far in newsList
            // but no adapter attached.
            for (int i = 0; i < ja_data.length(); i++) {

                JSONObject jo_inside = ja_data.getJSONObject(i);

                String title = jo_inside.getString("title");
                String description = jo_inside.getString("description");
                String image = jo_inside.getString("image");
                String date = jo_inside.getString("pubdate");
                String link = jo_inside.getString("guid");

                // Appends to the existing list without clearing it, so a second response adds its
                // items after the first batch.
                activity.newsList.add(new NewsItem(title,description, image, date, link));

            }

            // Attach the adapter to the list
            activity.recyclerView.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);


        } catch (JSONException e) {
            e.printStackTrace();
            activity.errorView.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
            Log.d("sjdjd",e.getMessage());

        }
    }
}
