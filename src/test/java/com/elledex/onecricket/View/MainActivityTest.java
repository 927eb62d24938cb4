/*
 * Checks MainActivity's home screen against StandInServer: its two tabs, the live match list and
 * the news list, the rating link, and, with ads on, the banner and interstitial units and what
 * recreation changes. Settings are written into preferences before the activity starts. setUp
 * clears the static interstitialAd that outlives any single MainActivity. The page helper finds a
 * tab's fragment among HomeFragment's child fragments by its type.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elledex.onecricket.R;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.StandInServer;
import app.cricket.fragments.HomeFragment;
import app.cricket.fragments.MoreFragment;
import app.cricket.fragments.MyVideosFragment;
import app.cricket.fragments.NewsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        MainActivity.interstitialAd = null;
    }

    @Test
    public void homeTabsListTheServersLiveMatchesAndNews() throws Exception {
        settings("off");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        MyVideosFragment videos = page(home, MyVideosFragment.class);
        NewsFragment news = page(home, NewsFragment.class);
        // Both lists fill asynchronously, so the test waits until the server's two matches are in
        // and the news adapter has been set.
        StandInServer.waitFor(() -> videos.matchList.size() == 2 && news.newsRecycler.getAdapter() != null);

        assertEquals("Live Videos", home.tabLayout.getTabAt(0).getText());
        assertEquals("News", home.tabLayout.getTabAt(1).getText());
        assertEquals("India vs Australia, 2nd ODI", videos.matchList.get(0).key);
        assertEquals(2, videos.recyclerView.getAdapter().getItemCount());
        assertEquals(2, news.newsRecycler.getAdapter().getItemCount());
        // Starting the activity records "yes" under firebaseSubscriptionFCM in its preferences.
        assertEquals("yes", main.prefs.getString("firebaseSubscriptionFCM", null));

        // Called directly with no view; it must start an intent whose data is the store listing
        // for the app's own package.
        main.globalAppRating(null);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.elledex.onecricket", rate.getDataString());
    }

    @Test
    public void adsOnLoadBannerAndInterstitialAndRecreationShowsMore() {
        settings("3");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Idling lets the ad work posted to the main looper finish before the unit ids are read.
        shadowOf(getMainLooper()).idle();

        // The banner's AdView is the container's first child and uses the unit written into
        // preferences.
        assertEquals("banner-unit", ((AdView) main.bannerAdsContainer.getChildAt(0)).getAdUnitId());
        assertEquals("interstitial-unit", MainActivity.interstitialAd.getAdUnitId());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        NewsFragment news = page(home, NewsFragment.class);
        assertEquals("banner-unit", ((AdView) news.bannerContainer.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, news.bannerContainer.getVisibility());

        // After recreation with adsControl set to 3, the main container is expected to hold
        // MoreFragment instead of HomeFragment.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment_container) instanceof MoreFragment);
        // The old activity's database callback must be gone from the MyItem reference and the new
        // one's present, so only the live activity is registered.
        Query myItem = FirebaseDatabase.getInstance().getReference("MyItem");
        assertFalse(myItem.valueEventListeners.contains(main.databaseCallback));
        assertTrue(myItem.valueEventListeners.contains(controller.get().databaseCallback));
    }

    private static void settings(String adsControl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE).edit()
                .putString("crkReg", "REG-2026-ONE").putString("adsControl", adsControl)
                .putString("banner", "banner-unit").putString("interstitial", "interstitial-unit").apply();
    }

    /**
     * Returns the first child fragment of the requested type. If that tab was never created, it
     * fails the test with the type's name.
     */
    private static <T extends Fragment> T page(HomeFragment home, Class<T> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
