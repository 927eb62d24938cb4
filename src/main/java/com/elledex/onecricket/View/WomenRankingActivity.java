/*
 * Shows rankings in tabs backed by a ViewPager, with an optional adaptive banner ad. onCreate
 * stops with a dialog that finishes the activity when the device is offline or SSL capture is
 * reported. Otherwise it attaches a RankingPagerAdapter to the pager and links the tab layout to
 * that pager, so the tabs and pages come from the adapter. The banner is shown only when the
 * stored adsControl value is neither unset nor "off".
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.pager.RankingPagerAdapter;
import app.config.CaptureDetector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.elledex.onecricket.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.elledex.onecricket.utils.NetworkHelper;

public class WomenRankingActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RankingPagerAdapter pagerAdapter;
    public String adsControl, bannerId;

    public SharedPreferences prefs;
    public AdView adView;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_women_ranking);

        if (!NetworkHelper.isOnline(this)) {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else {
            if (CaptureDetector.isSslCaptureDetected()) {
                //call show error dialog method
                showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            } else {

                viewPager = findViewById(R.id.viewPager);
                // The adapter receives the support fragment manager, which it uses for its pages.
                pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                tabLayout = findViewById(R.id.tabs);
                // The adapter must be set before this call, because setupWithViewPager builds the
                // tabs from the adapter's page titles and keeps tab selection and swiping in step.
                tabLayout.setupWithViewPager(viewPager);

                //get ads ids
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                // A result of "null" means the value was never saved, and in that case no banner
                // is built.
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                //ads
                if (!adsControl.equals("null") && !adsControl.equals("off")) {
                    String bannerAd = bannerId; //store banner Id

                    //add the banner view to its container
                    bannerContainer = findViewById(R.id.bannerAdsContainer);
                    adView = new AdView(this);
                    adView.setAdUnitId(bannerAd);
                    bannerContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    // Converts the screen width to density-independent pixels for the adaptive
                    // size. For example, 720 px at density 2.0 gives 360.
                    int adWidth = (int) (widthPixels / density);
                    // Get adaptive ad size for the screen width.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                    // Set the adaptive ad size on the ad view.
                    adView.setAdSize(adSize);

                    // Start loading the ad in the background.
                    adView.loadAd(adRequest);
                }

            }
        }
    }

    /**
     * The View parameter matches the signature of onClick handlers declared in layout XML, and the
     * handler acts like the system back action.
     */
    public void backBtn(View view) {
        onBackPressed();
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it finishes this activity.
     */
    public final void showErrorDialog(String title, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WomenRankingActivity.this);
        builder.setTitle(title);
        builder.setMessage(errorMessage);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }
}
