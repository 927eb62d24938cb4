/*
 * Runs the screen for one news article, provided the device is online and the capture check
 * returns false. It reads the article url, image, date and intro from the launching intent.
 * Picasso loads the image into a cover with rounded corners and a border, and the intro text and a
 * trimmed date are filled in. It then POSTs the key and article url to AppUrls.newsDetailsUrl
 * through a DetailsNewsRequest, whose listeners each receive this activity. An adaptive banner
 * follows when adsControl allows. A failed check shows a dialog that cannot be dismissed and that
 * finishes the activity.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.adapter.DetailsNewsAdapter;
import app.model.DescriptionItem;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.callback.DetailsNewsResponseListener;
import app.callback.DetailsNewsErrorListener;
import app.callback.DetailsNewsRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsNewsViewActivity extends AppCompatActivity {

    public ImageView coverImage;
    public String newsUrl, imageUrl, intro;
    public RequestQueue requestQueue;
    /**
     * Created empty before the request is sent; it stays null if either check fails.
     */
    public List<DescriptionItem> details;
    public RecyclerView recyclerView;
    public DetailsNewsAdapter adapter;
    public SharedPreferences prefs;
    // ads
    public LinearLayout bannerContainer;
    public AdView adView;
    public String bannerId, adsControl;

    public ProgressBar progressBar;
    public TextView introView, dateView;
    public String date;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_news_view);

        if (NetworkHelper.isOnline(this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                // getStringExtra returns null for a missing extra, so each of these four values
                // may be null if the caller omits it.
                newsUrl = getIntent().getStringExtra("news_url");
                imageUrl = getIntent().getStringExtra("image");
                date = getIntent().getStringExtra("date");
                intro = getIntent().getStringExtra("intro");
                coverImage = findViewById(R.id.coverImage);

                // rounded cover image with a thin black border
                RoundedTransformationBuilder options = new RoundedTransformationBuilder();
                options.borderColor(ColorStateList.valueOf(Color.BLACK));
                options.borderWidthDp(1);
                options.cornerRadiusDp(6);
                options.oval(false);
                Transformation transformation = options.build();
                // fit() waits until the ImageView is measured and then resizes the image to its
                // bounds, so the rounded transformation applies to the resized bitmap.
                RequestCreator requestCreator = Picasso.get().load(imageUrl);
                requestCreator.fit();
                requestCreator.transform(transformation);

                // With a null callback, neither a successful load nor a failed one is reported.
                requestCreator.into(coverImage, null);
                progressBar = findViewById(R.id.progressBar);
                introView = findViewById(R.id.newsIntro);
                dateView = findViewById(R.id.dateView);
                introView.setText(intro);
                // date modify
                int length = date.length() - 9;
                String modifiedDate = date.substring(0, length);
                dateView.setText(modifiedDate);

                // Unlike the news list screen, the queue is created only on the success path,
                // after the views are filled.
                requestQueue = NetworkHelper.newRequestQueue(this);
                recyclerView = findViewById(R.id.newsDataLoadRcv);

                details = new ArrayList<>();
                progressBar.setVisibility(View.VISIBLE);
                JSONObject jsonBody = new JSONObject();

                try {
                    jsonBody.put("key", AppUrls.messagingSenderId);
                    // If the news_url extra was missing, putting a null value leaves "url" out of
                    // the body instead of storing it.
                    jsonBody.put("url", newsUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // POST request
                DetailsNewsRequest request = new DetailsNewsRequest(DetailsNewsViewActivity.this, Request.Method.POST, AppUrls.newsDetailsUrl, jsonBody, new DetailsNewsResponseListener(this), new DetailsNewsErrorListener(this));
                // DetailsNewsRequest also receives the activity. The reply reaches the listeners
                // after onCreate returns, while the progress bar is still visible.
                requestQueue.add(request);

                // ads work
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                // For example, a missing adsControl (read as "null") or the value "off" leaves the
                // container empty; any other value shows a banner.
                if (!adsControl.equals("null") && !adsControl.equals("off")) {
                    // This layout uses the id banner_container, not the bannerAdsContainer used by
                    // the other screens.
                    bannerContainer = findViewById(R.id.banner_container);
                    adView = new AdView(this);

                    adView.setAdUnitId(bannerId);
                    bannerContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();

                    DisplayMetrics outMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                    float density = outMetrics.density;
                    float adWidthPixels = outMetrics.widthPixels;
                    // For example, 720 px at density 2.0 gives a 360 dp wide request; fractions
                    // are truncated by the int cast.
                    int adWidth = (int) (adWidthPixels / density);
                    AdSize mAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                    // Set the adaptive ad size on the ad view.
                    adView.setAdSize(mAdSize);
                    adView.loadAd(adRequest);
                }
            } else {
                showDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }

    }

    /**
     * Layout click handler that navigates back; it has the same effect as the system back button.
     */
    public void ivBack(View view) {
        onBackPressed();
    }

    /**
     * Because the dialog cannot be cancelled, OK is the only way out and it finishes the activity.
     */
    public final void showDialog(String msg, String msg1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetailsNewsViewActivity.this);
        builder.setTitle(msg);
        builder.setMessage(msg1);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

}
