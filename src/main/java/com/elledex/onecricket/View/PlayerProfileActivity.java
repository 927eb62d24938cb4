/*
 * Shows a player profile as tabs, with a PlayerProfilePagerAdapter feeding a ViewPager that is
 * linked to a TabLayout, and an adaptive banner when the stored ads setting allows one. Unlike the
 * ranking screen, it sets up the tabs at once, with no connectivity or capture check.
 */
package com.elledex.onecricket.View;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elledex.onecricket.R;
import com.elledex.onecricket.adapter.PlayerProfilePagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class PlayerProfileActivity extends AppCompatActivity {

    public PlayerProfilePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SharedPreferences prefs;
    public String adsControl,bannerAdUnitId;
    public LinearLayout bannerAdsContainer;

    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);


        //viewpager + pagerAdapter + tablayout
        viewPager=findViewById(R.id.viewPager);
        // The adapter is given the support fragment manager, which creates and keeps the page
        // fragments.
        pagerAdapter=new PlayerProfilePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        tabLayout=findViewById(R.id.tabs);
        // Creates one tab for each adapter page and keeps the tab selection and the swiped page in
        // step.
        tabLayout.setupWithViewPager(viewPager);

        //banner Ads
        prefs=getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        adsControl=prefs.getString("adsControl","null");
        bannerAdUnitId=prefs.getString("banner","null");

        // The banner is built unless adsControl is missing (read as "null") or "off"; otherwise
        // adView and bannerAdsContainer stay null.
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
            // The width in dp is pixels divided by density, cast down to an int: 1440 px at
            // density 3.5 gives 411 dp (411.4 cast down).
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);


        }
    }

    //Back Button
    public void backBtn(View view) {
        // Ignores the clicked View and simply triggers the normal Back behaviour.
        onBackPressed();
    }
}
