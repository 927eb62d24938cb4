/*
 * Loads a full points view with two tables: a points table (a Ranking list for PointAdapter) and a
 * grouping table (a PointItem list for PointTableAdapter). It hides both layouts behind a progress
 * bar, POSTs the intent's url and the app key to AppUrls.pointsTableAllUrl, and leaves filling the
 * tables to PtbResponseListener, which is given the activity and the url, and to PtbErrorListener.
 * The queue belongs to this activity and is stopped in onDestroy.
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
import com.elledex.onecricket.adapter.points.PointAdapter;
import com.elledex.onecricket.adapter.points.PointTableAdapter;
import com.elledex.onecricket.callback.PtbErrorListener;
import com.elledex.onecricket.callback.PtbResponseListener;
import com.elledex.onecricket.model.ranking.PointItem;
import app.model.ranking.Ranking;
import app.config.AppUrls;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PtbViewActivity extends AppCompatActivity {
    public String url;
    public String categoryName;
    public TextView titleText;
    public ConstraintLayout detailsLayout, groupLayout;
    //point table
    public List<Ranking> pointItems;
    public PointAdapter pointAdapter;
    public RecyclerView detailsRecyclerView;
    //grouping table
    public List<PointItem> groupItems;
    public PointTableAdapter groupAdapter;
    public RecyclerView groupRecyclerView;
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
        setContentView(R.layout.activity_ptb_view);


        // The queue is created first, so onDestroy can always stop it.
        requestQueue = NetworkHelper.newRequestQueue(this);

        url = getIntent().getStringExtra("url");
        categoryName = getIntent().getStringExtra("name");

        progressBar = findViewById(R.id.progressBar);
        detailsLayout = findViewById(R.id.detailsLayoutView);
        groupLayout = findViewById(R.id.groupLayoutView);

        detailsRecyclerView = findViewById(R.id.detailsPointRecView);
        groupRecyclerView = findViewById(R.id.groupPointRcvView);
        // Both lists start empty; no adapter is attached to either RecyclerView in this class.
        pointItems = new ArrayList<>();
        groupItems = new ArrayList<>();


        titleText=findViewById(R.id.myCategoryName);
        titleText.setText(categoryName);

        // Loading state: only the spinner shows, and both table layouts stay hidden until a
        // listener updates them.
        progressBar.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.GONE);
        groupLayout.setVisibility(View.GONE);

        // The body has only "url" and "key"; if the "url" extra is missing, org.json drops the key
        // because the value put is null.
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("url", url);
            requestObject.put("key", AppUrls.appKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same url is passed to PtbResponseListener as well as in the body, so the response
        // handling can use it without reading it back from the activity.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppUrls.pointsTableAllUrl,
                requestObject,
                new PtbResponseListener(this, url),
                new PtbErrorListener(this));

        // Non-blocking: the banner setup below continues while the POST is in flight.
        requestQueue.add(jsonObjectRequest);

        //banner Ads
        prefs=getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        adsControl=prefs.getString("adsControl","null");
        bannerAdUnitId=prefs.getString("banner","null");

        // The banner is built unless adsControl is missing (read as "null") or "off".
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
            // The width in dp is pixels divided by density, cast down to an int; 1080 px at
            // density 2.625 gives 411 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Halts the queue's dispatchers, so requests still waiting are not run after the screen
        // closes.
        requestQueue.stop();
    }

    //Back Button
    public void onBackPress(View view) {
        // Ignores the View argument and triggers the normal Back action.
        onBackPressed();
    }
}
