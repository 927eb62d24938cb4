/*
 * Runs the app's main screen: it swaps fragments into one container, shows banner and interstitial
 * ads when a stored setting allows them, subscribes to a messaging topic, and listens to a
 * database node. onCreate does all setup in a fixed order: the layout, the ads SDK, navigation,
 * the first fragment, then the preference-driven ads, the topic subscription and the database
 * listener. onDestroy removes that listener again. The static interstitialAd field is shared with
 * QualityActivity, which shows it and then clears it.
 */
package com.elledex.onecricket.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.elledex.onecricket.R;
import app.callback.AdsLoadingAdListener;
import app.callback.MainActivityCallback;
import app.callback.MainSubscriptionListener;
import app.callback.MobileAdsInitLogger;
import app.cricket.fragments.HomeFragment;
import app.cricket.fragments.MoreFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView bottomNavigation;
    public TextView titleText;
    public FirebaseDatabase database;
    /**
     * Set only by showFragment: true while the last fragment passed there was a MoreFragment,
     * false for any other fragment.
     */
    public boolean isMoreFragment=false;

    public  SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String adsControl,bannerAdUnitId,interstitialAdUnitId;
    public LinearLayout bannerAdsContainer;
    public AdView adView;
    public Query query;
    public MainActivityCallback databaseCallback;
    /**
     * Static, so it outlives this activity instance and other screens can reach it;
     * QualityActivity reads it, shows it and sets it back to null.
     */
    public static InterstitialAd interstitialAd;


    /**
     * Only nav_home is handled; any other item falls through and returns false, so the bottom bar
     * does not mark that item as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener=new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment fragment;

            switch (item.getItemId()) {
                case R.id.nav_home:
                    fragment = new HomeFragment();
                    showFragment(fragment);
                    return true;

            }
            return false;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, MobileAdsInitLogger.INSTANCE);

        titleText=findViewById(R.id.titleT);

        bottomNavigation=findViewById(R.id.bottomNavigationView);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);


        database= FirebaseDatabase.getInstance();


        // A fresh start shows HomeFragment and highlights Home. When the activity is rebuilt from
        // saved state, MoreFragment replaces the container instead, which sets isMoreFragment to
        // true.
        if (savedInstanceState==null){
            showFragment(new HomeFragment());
            bottomNavigation.setSelectedItemId(R.id.nav_home);
        }else{
            showFragment(new MoreFragment());
        }




        // The "CRICKET-EXTRA" preferences are read by every screen in this package; a missing key
        // comes back as the literal string "null", which the checks below compare against.
        prefs=getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        adsControl=prefs.getString("adsControl","null");
        bannerAdUnitId=prefs.getString("banner","null");
        interstitialAdUnitId=prefs.getString("interstitial","null");

        //banner adview
        if (!adsControl.equals("null") && !adsControl.equals("off")
        ){
            //banner adview
            String bannerId=bannerAdUnitId;
            // Ads are set up only when adsControl is neither the "null" default nor "off"; any
            // other stored value turns on both the banner and the interstitial.
            bannerAdsContainer=findViewById(R.id.bannerAdsContainer);
            adView = new AdView(this);
            adView.setAdUnitId(bannerId);

            // The AdView goes into the container before its size is set; the size must still be
            // set before loadAd is called.
            bannerAdsContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // adaptive banner as wide as the screen in dp
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The width in dp is pixels divided by density, cast down to an int: for example, 1080
            // px at density 2.75 gives 392.7, which becomes 392 dp. The SDK then picks the banner
            // height for that width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);



            //interstitial ads
            AdRequest iAdRequest = new AdRequest.Builder().build();
            // Uses the same on-switch as the banner; the load result goes to AdsLoadingAdListener,
            // which is given this activity.
            InterstitialAd.load(this,interstitialAdUnitId, iAdRequest, new AdsLoadingAdListener(this));
        }

        //On First time Open App then Subscribe
        if (prefs.getString("firebaseSubscriptionFCM","null").equals("null")){
                // Subscribes while the "firebaseSubscriptionFCM" key is absent; this method only
                // reads that key and never writes it. The completion result goes to
                // MainSubscriptionListener.
                FirebaseMessaging.getInstance().subscribeToTopic("APPNoti")
                        .addOnCompleteListener(new MainSubscriptionListener(this));

            }

        //load firebase database
        query = database.getReference("MyItem");
        // addValueEventListener stays registered and fires again on every change under "MyItem".
        // onDestroy() removes it.
        databaseCallback = new MainActivityCallback(this);
        query.addValueEventListener(databaseCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed from the same query with the same databaseCallback instance that
        // was added in onCreate, so neither field should be reassigned in between.
        query.removeEventListener(databaseCallback);
    }

    /**
     * replace removes whatever fragment the container held, and nothing is added to the back
     * stack, so Back does not return to the previous fragment. commit only schedules the
     * transaction; it does not run at once.
     */
    public final void showFragment(Fragment fragment) {

        if (fragment instanceof MoreFragment){
            isMoreFragment=true;
        }else{
            isMoreFragment=false;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment_container,fragment)
                .commit();

    }

    public void globalAppRating(View view) {
        // Builds the store page link from this app's own package name. ACTION_VIEW lets the system
        // choose the app that opens it, and startActivity throws if no installed app can handle
        // the link.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
