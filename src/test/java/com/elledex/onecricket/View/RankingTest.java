/*
 * Checks the men's and women's ranking screens and the player profile screen against
 * StandInServer. For each ranking screen, assertTabs walks the four tabs in order. It selects each
 * page, takes its RankingListFragment from the pager adapter and waits until its list has an
 * adapter. Then it checks the row count and the first name the server sends for that category. The
 * profile helper builds PlayerProfileActivity from a url extra and waits for its progress bar to
 * go.
 */
package com.elledex.onecricket.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StandInServer;
import app.cricket.fragments.PlayerProfileFragment;
import app.cricket.fragments.RankingListFragment;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE).edit()
                .putString("adsControl", "2").putString("banner", "banner-unit").apply();
    }

    @Test
    public void mensRankingTabsListTheServersRows() throws Exception {
        MenRankingActivity men = Robolectric.setupActivity(MenRankingActivity.class);
        // With adsControl set to 2, the banner is the container's first child and uses the
        // configured unit.
        assertEquals("banner-unit", ((AdView) men.bannerAdsContainer.getChildAt(0)).getAdUnitId());
        assertTabs(men.viewPager, men.tabLayout, "Shubman Gill", "Keshav Maharaj", "Mohammad Nabi", "India");
    }

    @Test
    public void womensRankingTabsListTheServersRows() throws Exception {
        WomenRankingActivity women = Robolectric.setupActivity(WomenRankingActivity.class);
        assertTabs(women.viewPager, women.tabLayout, "Laura Wolvaardt", "Sophie Ecclestone", "Ashleigh Gardner", "Australia");
    }

    @Test
    public void theProfilePageListsThePlayersLinesAndAnUnknownPlayerShowsTheError() throws Exception {
        PlayerProfileFragment known = profile("/cricketers/virat-kohli-253802");
        // A known player gives three profile lines, the first one prefixed with its label.
        assertEquals(3, known.profileList.getAdapter().getCount());
        assertEquals("Name: Virat Kohli", known.profileList.getAdapter().getItem(0));
        assertEquals(View.GONE, known.errorText.getVisibility());

        PlayerProfileFragment unknown = profile("/cricketers/nobody-0");
        // An unknown player shows the error text, and the list never gets an adapter.
        assertEquals(View.VISIBLE, unknown.errorText.getVisibility());
        assertNull(unknown.profileList.getAdapter());
    }

    private static PlayerProfileFragment profile(String url) throws Exception {
        PlayerProfileActivity activity = Robolectric.buildActivity(PlayerProfileActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        assertEquals("Profile", activity.tabLayout.getTabAt(0).getText());
        // Asks the pager adapter for position 0 to reach the profile fragment the activity shows.
        PlayerProfileFragment page = (PlayerProfileFragment) activity.pagerAdapter.instantiateItem(activity.viewPager, 0);
        StandInServer.waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        return page;
    }

    /**
     * firstNames is indexed by tab, so callers pass one name per title in the same order: batting,
     * bowling, all-rounder, teams.
     */
    private static void assertTabs(ViewPager pager, TabLayout tabs, String... firstNames) throws Exception {
        String[] titles = {"Batting", "Bowling", "All-Rounder", "Teams"};
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            // The page is selected before the adapter is asked for it, as a user's swipe would
            // select it.
            pager.setCurrentItem(i);
            RankingListFragment page = (RankingListFragment) adapter.instantiateItem(pager, i);
            // recyclerView is also checked for null, since the fragment's view may not exist yet
            // when the wait starts.
            StandInServer.waitFor(() -> page.recyclerView != null && page.recyclerView.getAdapter() != null);
            assertEquals(3, page.rankings.size());
            assertEquals(firstNames[i], page.rankings.get(0).name);
        }
    }
}
