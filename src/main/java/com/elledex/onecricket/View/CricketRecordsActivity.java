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
import b.g.b.c.a.f_2;
import b.g.b.c.a.h_2;

import com.elledex.onecricket.R;
import com.google.android.material.tabs.TabLayout;

import d.b.c.e_2;

/**
 * Tabbed records screen. The pages come from RecordsPagerAdapter and the tabs mirror the pager.
 */
public class CricketRecordsActivity extends e_2 {

    public RecordsPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabs;
    // ads
    public LinearLayout bannerContainer;
    public h_2 adView;
    public SharedPreferences prefs;
    public String bannerId, adsControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_records);

        if (d.i.b.b_2.g(this)) {
            if (!CaptureDetector.isCaptureActive()) {
                viewPager = findViewById(R.id.viewPager);
                pagerAdapter = new RecordsPagerAdapter(l());
                viewPager.setAdapter(pagerAdapter);
                tabs = findViewById(R.id.tabs);
                // This must follow setAdapter so the tabs are built from the adapter's pages.
                tabs.setupWithViewPager(viewPager);

                // ads work
                prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
                adsControl = prefs.getString("adsControl", "null");
                bannerId = prefs.getString("banner", "null");

                // The banner shows for any stored value except "null" (the default when the key is
                // absent) and "off".
                if (!adsControl.equals("null") && !adsControl.equals("off")) {
                    bannerContainer = (LinearLayout) findViewById(R.id.bannerAdsContainer);
                    adView = new h_2(this);

                    adView.setAdUnitId(bannerId);
                    b.g.b.c.a.e_2.a adBuilder = b.b.a.a.a.C(bannerContainer, adView);
                    b.g.b.c.a.e_2 adRequest = new b.g.b.c.a.e_2(adBuilder);

                    DisplayMetrics outMetrics = b.b.a.a.a.A(getWindowManager().getDefaultDisplay());
                    float density = outMetrics.density;
                    float adWidthPixels = outMetrics.widthPixels;
                    // Screen width in dp, truncated. For example, 1080 px at density 2.75 gives
                    // 392.
                    int adWidth = (int) (adWidthPixels / density);
                    f_2 mAdSize = f_2.a(this, adWidth);
                    // Set the adaptive ad size on the ad view.
                    adView.setAdSize(mAdSize);
                    adView.a(adRequest);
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
     * The dialog is not cancelable. OK finishes the activity, so the user leaves instead of
     * staying on a screen whose views were never set up.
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
