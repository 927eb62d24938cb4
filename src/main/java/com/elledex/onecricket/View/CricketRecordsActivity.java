/*
 * Runs the cricket records screen as swipeable tabs, provided the device is online and the capture
 * check returns false. It attaches a RecordsPagerAdapter, built on the support fragment manager,
 * to the ViewPager and binds the TabLayout to it. It then adds an adaptive banner when the
 * adsControl preference allows one. No network request is made here. A failed check shows a dialog
 * that cannot be dismissed and whose OK button finishes the activity.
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

import app.adapter.records.RecordsPagerAdapter;
import app.config.CaptureDetector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CricketRecordsActivity extends AppCompatActivity {

    public RecordsPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabs;
    // ads
    public LinearLayout bannerContainer;
    public AdView adView;
    public SharedPreferences prefs;
    public String bannerId, adsControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_records);

        if (NetworkHelper.isOnline(this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                viewPager = findViewById(R.id.viewPager);
                pagerAdapter = new RecordsPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                tabs = findViewById(R.id.tabs);
                // Called after setAdapter so the TabLayout can build one tab per adapter page,
                // using the adapter's page titles.
                tabs.setupWithViewPager(viewPager);

                // ads work
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                // The ad is skipped when adsControl is missing (read as "null") or equals "off";
                // any other value shows it.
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
                    // Converts the pixel width to dp and truncates it. For example, 1080 px at
                    // density 2.75 gives 392.7, which becomes 392.
                    int adWidth = (int) (adWidthPixels / density);
                    // Asks for an anchored adaptive banner whose height suits that dp width in the
                    // current orientation.
                    AdSize mAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                    // Set the adaptive ad size on the ad view.
                    adView.setAdSize(mAdSize);
                    // The size is set before loadAd, as the ad view needs a size before it loads.
                    adView.loadAd(adRequest);
                }
            } else {
                showDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }
    }

    public void backBtn(View view) {
        onBackPressed();
    }

    /**
     * Builds a dialog that cannot be dismissed; its only button, OK, finishes the activity, so a
     * failed check always closes this screen.
     */
    public final void showDialog(String msg, String msg1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
