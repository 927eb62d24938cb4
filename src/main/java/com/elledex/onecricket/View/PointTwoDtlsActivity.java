/*
 * Loads one points table. It reads the category id, a details URL and a name from the intent,
 * shows a progress bar with the details layout hidden, and POSTs a JSON body to
 * AppUrls.singlePointsTableUrl through a Volley queue owned by this activity. pointList starts
 * empty and no adapter is attached here; PointTwoDtlsListener and PointTwoDtlsErrorListener are
 * each given the activity to handle the reply. onDestroy stops the queue.
 */
package com.elledex.onecricket.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elledex.onecricket.R;
import com.elledex.onecricket.adapter.points.PointTableAdapter;
import com.elledex.onecricket.callback.PointTwoDtlsErrorListener;
import com.elledex.onecricket.callback.PointTwoDtlsListener;
import com.elledex.onecricket.model.ranking.PointItem;
import app.config.AppUrls;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PointTwoDtlsActivity extends AppCompatActivity {
    public String categoryId;
    public String categoryName;
    public String detailsUrl;
    public ConstraintLayout detailsLayout;
    public TextView titleText;

    //details table
    public List<PointItem> pointList;
    public PointTableAdapter pointAdapter;
    public RecyclerView detailsRecyclerView;
    public ProgressBar progressBar;

    //Request queue
    public RequestQueue requestQueue;

    public SharedPreferences prefs;
    public String adsControl,bannerAdUnitId;
    public LinearLayout bannerAdsContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_two_dtls);


        // Each screen creates its own queue, which onDestroy stops.
        requestQueue = NetworkHelper.newRequestQueue(this);


        categoryId = getIntent().getStringExtra("id");
        // The extra key is "mUlr", spelled exactly so; a caller using any other key leaves
        // detailsUrl null.
        detailsUrl = getIntent().getStringExtra("mUlr");
        categoryName = getIntent().getStringExtra("name");
        titleText=findViewById(R.id.myCategoryName);
        titleText.setText(categoryName);

        detailsLayout = findViewById(R.id.detailsLayoutView);
        progressBar = findViewById(R.id.progressBar);
        //details points table
        detailsRecyclerView = findViewById(R.id.detailsPointRecView);
        pointList = new ArrayList<>();

        // Starts in the loading state: the spinner is visible and the table layout is hidden until
        // a listener changes them.
        progressBar.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.GONE);

        // The body carries "url", "count" (which holds the category id, not a number) and "key".
        // With org.json, putting a null value removes the key, so a missing intent extra simply
        // leaves that key out of the body.
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("url", detailsUrl);
            requestObject.put("count", categoryId);
            requestObject.put("key", AppUrls.appKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers the response or the error to these listeners on the main thread, after
        // the request finishes in the background.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrls.singlePointsTableUrl,
                requestObject,
                new PointTwoDtlsListener(this),
                new PointTwoDtlsErrorListener(this));

        // Adding the request does not block, so the banner setup below runs while the request is
        // still in flight.
        requestQueue.add(jsonObjectRequest);
        //banner Ads
        prefs=getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        adsControl=prefs.getString("adsControl","null");
        bannerAdUnitId=prefs.getString("banner","null");

        // The banner is built unless adsControl is the "null" default or "off".
        if (!adsControl.equals("null") && !adsControl.equals("off")
        ){

            //banner adview
            String bannerId=bannerAdUnitId;
            bannerAdsContainer=findViewById(R.id.bannerAdsContainer);
            adView = new AdView(this);
            adView.setAdUnitId(bannerId);

            bannerAdsContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // adaptive banner as wide as the screen in dp
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The width in dp is widthPixels divided by density, cast down to an int; for example,
            // 1080 px at density 3.0 gives 360 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, so no further queued request is processed once the
        // screen is gone.
        requestQueue.stop();
    }


    /**
     * Takes a View only to match a click handler's shape; it just performs the normal Back action.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }

}
