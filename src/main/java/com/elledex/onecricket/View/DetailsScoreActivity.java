/*
 * Runs the score details screen as tabs when the device is online and the capture check returns
 * false. It binds a ScorePagerAdapter to the ViewPager and TabLayout, opens the first page, and
 * adds an adaptive banner if adsControl permits. Both checks share one condition, so either
 * failure shows the same dialog, with its text taken from AppUrls constants, and OK finishes the
 * activity.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.score.ScorePagerAdapter;
import app.config.AppUrls;
import app.config.CaptureDetector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

public class DetailsScoreActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabs;
    public ScorePagerAdapter pagerAdapter;
    // ads
    public LinearLayout bannerContainer;
    public AdView adView;
    public SharedPreferences prefs;
    public String bannerId, adsControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_score);

        // With short-circuit &&, the capture check is not called at all when the device is
        // offline.
        if (NetworkHelper.isOnline(this) && !CaptureDetector.isSslCaptureDetected()) {
            viewPager = findViewById(R.id.viewPager);
            tabs = findViewById(R.id.tabLayout);
            pagerAdapter = new ScorePagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabs.setupWithViewPager(viewPager);
            // Selects page 0 explicitly after the adapter and tabs are bound.
            viewPager.setCurrentItem(0);

            // ads work
            prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
            adsControl = prefs.getString("adsControl", "null");
            bannerId = prefs.getString("banner", "null");

            // For example, a missing adsControl (read as "null") or the value "off" means no
            // banner; anything else adds one.
            if (!adsControl.equals("null") && !adsControl.equals("off")) {
                bannerContainer = findViewById(R.id.bannerAdsContainer);
                adView = new AdView(this);

                adView.setAdUnitId(bannerId);
                bannerContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();

                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Pixel width divided by density, truncated. For example, 1440 px at density 3.5
                // gives 411.4, which becomes 411 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize mAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                // Set the adaptive ad size on the ad view.
                adView.setAdSize(mAdSize);
                adView.loadAd(adRequest);
            }
        } else {
            // This dialog appears both when offline and when the capture check returns true, since
            // the two share one condition.
            showDialog(AppUrls.noInternetMessage, AppUrls.mobileDataMessage);
        }
    }

    public void backPress(View view) {
        onBackPressed();
    }

    /**
     * Since the dialog cannot be cancelled, OK is the only way out and it finishes the activity.
     */
    public final void showDialog(String msg, String msg1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetailsScoreActivity.this);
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
