/*
 * Robolectric tests drive the records screens against StandInServer: a tap on the first tab's
 * category list starts the details screen, whose column labels, rows and error state are then
 * checked. setUp starts the server before each test, and StandInServer.waitFor polls until loading
 * has filled in a field. The helpers build a details activity directly from an Intent with url,
 * status, category and state extras, without going through the list.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.StandInServer;
import app.cricket.fragments.RecordsCategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so that every request the activities send gets an answer.
        StandInServer.start();
    }

    @Test
    public void aTappedCategoryListsItsRecords() throws Exception {
        CricketRecordsActivity records = Robolectric.setupActivity(CricketRecordsActivity.class);
        assertEquals("Bowling", records.tabs.getTabAt(1).getText());
        // Position 0 of the pager is the batting tab; instantiateItem hands back its fragment so
        // the test can reach the category list.
        RecordsCategoryFragment batting = (RecordsCategoryFragment) records.pagerAdapter.instantiateItem(records.viewPager, 0);
        // Clicking needs list items, so the test waits until the list has an adapter.
        StandInServer.waitFor(() -> batting.categoryList.getAdapter() != null);
        // Clicks the first row (position 0) without a real row view.
        batting.categoryList.performItemClick(null, 0, 0);
        // Runs the posted click work so the started Intent is recorded before it is read.
        shadowOf(getMainLooper()).idle();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals("Batting", open.getStringExtra("state"));

        // Reuses the captured Intent, so the details screen gets exactly the extras the tap
        // produced.
        RecordsDetailsActivity details = Robolectric.buildActivity(RecordsDetailsActivity.class, open).setup().get();
        StandInServer.waitFor(() -> details.recordAdapter != null);
        assertEquals("Most runs in career", details.categoryNameView.getText().toString());
        assertEquals(3, details.recordAdapter.getItemCount());
        assertEquals("SR Tendulkar (INDIA)", details.items.get(0).name);
        assertEquals(View.GONE, details.progressBar.getVisibility());
    }

    @Test
    public void theColumnLabelsFollowStateAndStatus() {
        // The label set depends on both state and status; for example, Batting with "2" gives HS,
        // Balls, SR and Vs.
        assertEquals("M I R Avg", labels("Batting", "3"));
        assertEquals("HS Balls SR Vs", labels("Batting", "2"));
        assertEquals("r Balls SR Vs", labels("Batting", "4"));
        assertEquals("M O W Avg", labels("Bowling", "2"));
        assertEquals("Econ W R Vs", labels("Bowling", "3"));
    }

    @Test
    public void aCategoryTheServerDoesNotKnowShowsTheErrorText() throws Exception {
        // A url that has no stored answer, so the request fails.
        RecordsDetailsActivity details = details("Bowling", "1", "/ci/records/bowling/unknown.html");
        // The progress bar is hidden once the request finishes, whether it succeeded or failed.
        StandInServer.waitFor(() -> details.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.errorText.getVisibility());
        // No adapter is built when the request fails.
        assertNull(details.recordAdapter);
    }

    private static String labels(String state, String status) {
        // The url does not matter here because only the labels are read.
        RecordsDetailsActivity details = details(state, status, "/ci/records/any.html");
        return details.statLabel1.getText() + " " + details.statLabel2.getText() + " "
                + details.statLabel3.getText() + " " + details.statLabel4.getText();
    }

    private static RecordsDetailsActivity details(String state, String status, String url) {
        Intent open = new Intent().putExtra("url", url).putExtra("status", status)
                .putExtra("category", "-").putExtra("state", state);
        return Robolectric.buildActivity(RecordsDetailsActivity.class, open).setup().get();
    }
}
