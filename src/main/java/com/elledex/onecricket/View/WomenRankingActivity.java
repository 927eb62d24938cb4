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
import b.g.b.c.a.f_2;
import b.g.b.c.a.h_2;

import com.elledex.onecricket.R;
import com.google.android.material.tabs.TabLayout;

import d.b.c.e_2;
import d.i.b.b_2;

public class WomenRankingActivity extends e_2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RankingPagerAdapter pagerAdapter;
    public String adsControl, bannerId;

    public SharedPreferences prefs;
    public h_2 adView;
    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_women_ranking);

        if (!b_2.g(this)) {
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else {
            if (CaptureDetector.isCapturing()) {
                //call show error dialog method
                showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            } else {

                viewPager = (ViewPager) findViewById(R.id.viewPager);
                pagerAdapter = new RankingPagerAdapter(l());
                viewPager.setAdapter(pagerAdapter);
                tabLayout = (TabLayout) findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);

                //get ads ids
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                //ads
                if (!adsControl.equals("null") && !adsControl.equals("off")) {
                    String bannerAd = bannerId; //store banner Id

                    //add the banner view to its container
                    bannerContainer = findViewById(R.id.bannerAdsContainer);
                    adView = new h_2(this);
                    adView.setAdUnitId(bannerAd);
                    bannerContainer.addView(adView);
                    b.g.b.c.a.e_2.a adRequestBuilder = new b.g.b.c.a.e_2.a();
                    b.g.b.c.a.e_2 adRequest = new b.g.b.c.a.e_2(adRequestBuilder);
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    int adWidth = (int) (widthPixels / density);
                    // Get adaptive ad size for the screen width.
                    f_2 adSize = f_2.a(this, adWidth);
                    // Set the adaptive ad size on the ad view.
                    adView.setAdSize(adSize);

                    // Start loading the ad in the background.
                    adView.a(adRequest);
                }

            }
        }
    }

    public void backBtn(View view) {
        onBackPressed();
    }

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
