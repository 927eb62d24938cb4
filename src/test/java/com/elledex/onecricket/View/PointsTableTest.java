/*
 * Checks PtbViewActivity and PointTwoDtlsActivity against StandInServer. The tests cover which of
 * the two layouts a reply selects, opening a single table from a list row, and the error path of
 * both screens. The page helper builds PtbViewActivity from a url extra and waits until the
 * progress bar is gone, which marks the reply as handled whether it succeeded or failed.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTableTest {

    /**
     * An address whose reply is a list of tables, used by the list and row-click tests.
     */
    private static final String LIST_URL = "https://www.cricketworld.com/world-cup-2027/points-table";

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aReplyWithTablesShowsTheList() throws Exception {
        PtbViewActivity page = page(LIST_URL);
        assertEquals(View.VISIBLE, page.detailsLayout.getVisibility());
        // The two layouts exclude each other: a list reply shows detailsLayout and hides
        // groupLayout, and a standings reply does the reverse.
        assertEquals(View.GONE, page.groupLayout.getVisibility());
        assertEquals("Group A", page.pointItems.get(0).name);
        assertEquals(2, page.detailsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aReplyWithStandingsShowsTheTable() throws Exception {
        PtbViewActivity page = page("https://www.cricketworld.com/asia-cup-2026/points-table");
        assertEquals(View.VISIBLE, page.groupLayout.getVisibility());
        assertEquals(View.GONE, page.detailsLayout.getVisibility());
        assertEquals("India", page.groupItems.get(0).team);
        assertEquals(4, page.groupRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aListRowOpensItsSingleTable() throws Exception {
        PtbViewActivity page = page(LIST_URL);
        // Row 1 must have a view holder before it can be clicked; it should open the second table,
        // named Group B.
        StandInServer.waitFor(() -> page.detailsRecyclerView.findViewHolderForAdapterPosition(1) != null);
        page.detailsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("Group B", open.getStringExtra("name"));

        PointTwoDtlsActivity table = Robolectric.buildActivity(PointTwoDtlsActivity.class, open).setup().get();
        StandInServer.waitFor(() -> table.detailsLayout.getVisibility() == View.VISIBLE);
        // The title must match the name the row passed along, and the table holds four teams led
        // by Australia.
        assertEquals("Group B", table.titleText.getText().toString());
        assertEquals(4, table.pointList.size());
        assertEquals("Australia", table.pointList.get(0).team);
    }

    @Test
    public void requestErrorsHideTheProgressAndSaySo() throws Exception {
        PtbViewActivity page = page("https://www.cricketworld.com/unknown/points-table");
        assertEquals(View.GONE, page.detailsLayout.getVisibility());
        assertEquals(View.GONE, page.groupLayout.getVisibility());
        assertEquals("Please try again. Thank you.", ShadowToast.getTextOfLatestToast());

        // Extras built by hand with an id the server does not serve, so this table request fails
        // as well.
        Intent open = new Intent().putExtra("id", "9").putExtra("mUlr", LIST_URL).putExtra("name", "Group Z");
        PointTwoDtlsActivity table = Robolectric.buildActivity(PointTwoDtlsActivity.class, open).setup().get();
        StandInServer.waitFor(() -> table.progressBar.getVisibility() == View.GONE);
        // Two toasts in all, one from each screen's failed request, and the table layout stays
        // hidden.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.GONE, table.detailsLayout.getVisibility());
    }

    private static PtbViewActivity page(String url) throws Exception {
        PtbViewActivity page = Robolectric.buildActivity(PtbViewActivity.class,
                new Intent().putExtra("url", url).putExtra("name", "Points Table")).setup().get();
        StandInServer.waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        return page;
    }
}
