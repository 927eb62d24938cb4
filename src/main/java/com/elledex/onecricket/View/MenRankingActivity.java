/*
 * Shows ranking tabs, with a RankingPagerAdapter feeding a ViewPager that is linked to a
 * TabLayout, plus an adaptive banner when the stored ads setting allows one.
 */
package com.elledex.onecricket.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elledex.onecricket.R;
import com.elledex.onecricket.adapter.ranking.RankingPagerAdapter;
import app.config.CaptureDetector;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/**
 * Tabbed ranking screen. Tabs and ads are set up only when the device is online and
 * CaptureDetector.isSslCaptureDetected() is false. Otherwise a dialog appears whose only button closes the
 * activity.
 */
public class MenRankingActivity extends AppCompatActivity {
    public RankingPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SharedPreferences prefs;
    public String adsControl,bannerAdUnitId;
    public LinearLayout bannerAdsContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_men_ranking);

        // The connectivity check runs first, so an offline device sees the no-connection dialog
        // and the capture check is never made. The layout stays visible behind either dialog, but
        // its tabs and ads are left empty.
        if (NetworkHelper.isOnline(this) ){
            if (!CaptureDetector.isSslCaptureDetected()) {

                //viewpager + pagerAdapter + tablayout
                viewPager=findViewById(R.id.viewPager);
                // The adapter is given the support fragment manager, which owns the page
                // fragments.
                pagerAdapter=new RankingPagerAdapter(getSupportFragmentManager());

                viewPager.setAdapter(pagerAdapter);
                tabLayout=findViewById(R.id.tabs);
                // setupWithViewPager builds one tab for each adapter page, using the adapter's
                // page titles, and keeps the selected tab and the shown page in step.
                tabLayout.setupWithViewPager(viewPager);

                //banner Ads
                prefs=getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
                adsControl=prefs.getString("adsControl","null");
                bannerAdUnitId=prefs.getString("banner","null");

                // Same on-switch as the main screen: the banner is built unless adsControl is the
                // "null" default or "off".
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
                    // The width in dp is widthPixels divided by density, cast down to an int; for
                    // example, 720 px at density 2.0 gives 360 dp.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
                    adView.setAdSize(adSize);
                    adView.loadAd(adRequest);


                }

            } else {
                showErrorDialog("Please!","Stop SSL Packet Capturing!");
            }
        } else {
            showErrorDialog("No Internet Connection!","You need to have Mobile Data or wifi to use this application!");
        }

    }

    //on backButton click
    public void backBtn(View view) {
        // The View parameter is ignored; the method only passes the press on to the normal Back
        // handling.
        onBackPressed();
    }

    //On both No Internet Connaction and SSL Activity
    public final void showErrorDialog(String title, String message) {
        // The dialog cannot be cancelled, so Back and outside touches do nothing. Its one button,
        // OK, closes the activity, so the user can only leave this screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialogBuilder.show();
    }
}
