/*
 * Parses the espn_news array of a news reply into NewsItem objects on NewsFragment's newsItems
 * list. It then attaches newsAdapter to newsRecycler and hides the progress bar.
 */
package app.cricket.fragments;

import android.util.Log;
import android.view.View;

import app.model.NewsItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsResponseListener implements Response.Listener<JSONObject> {
    public final NewsFragment owner;

    public NewsResponseListener(NewsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject result)
    {
        try {
            JSONArray jsonArray = result.getJSONArray("espn_news");
            // Each entry must carry title, description, image, pubdate and guid. A missing field
            // throws JSONException and jumps to the catch, which shows the error text and skips
            // attaching the adapter.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject resultList = jsonArray.getJSONObject(i);

                String title = resultList.getString("title");
                String description = resultList.getString("description");
                String image = resultList.getString("image");
                String pubdate = resultList.getString("pubdate");
                String guid = resultList.getString("guid");

                NewsItem item = new NewsItem(title, description, image, pubdate, guid);
                owner.newsItems.add(item);
            }

            // The adapter is attached only after the loop, so the list appears once with every
            // parsed item.
            owner.newsRecycler.setAdapter(owner.newsAdapter);

            owner.progressBar.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();

            owner.errorText.setVisibility(View.VISIBLE);
            owner.progressBar.setVisibility(View.GONE);
            Log.d("sjdjd", e.getMessage());

        }
    }

}
