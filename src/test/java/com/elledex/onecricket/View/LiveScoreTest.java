/*
 * Drives DetailsScoreActivity under Robolectric against StandInServer and checks the
 * LiveScoreFragment on its first pager page. The tests cover the filled score card, the
 * five-second reload cycle, the stop for a finished match, the error path and the cancelling of
 * requests on leave. Each test sets the static ScoreSettings fields before building the activity,
 * so the first load already sees them. Each test keeps its controller in a field so tearDown can
 * destroy whatever activity is still alive. Replies come asynchronously, so every check first
 * advances the main looper by hand and then waits with StandInServer.waitFor.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.volley.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.StandInServer;
import app.config.ScoreSettings;
import app.model.sports.BatsmanItem;
import app.news.score.LiveScoreFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    /**
     * Shared with tearDown: it stays null for a test that never builds an activity. The
     * isDestroyed check keeps an activity a test already destroyed from being destroyed twice.
     */
    private ActivityController<DetailsScoreActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Static state read by the fragment, so it is set again before every test rather than
        // trusted to carry over.
        ScoreSettings.liveScoreEnabled = true;
    }

    /** Cancels the requests a test leaves pending, so none answers during the next test. */
    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void aLiveMatchShowsItsCardAndReloadsEveryFiveSeconds() throws Exception {
        // An empty path selects the server's default live match, the one whose card is checked
        // field by field below.
        LiveScoreFragment score = loaded("");
        assertEquals("India vs Australia, 2nd ODI", score.titleText.getText().toString());
        assertEquals("IND", score.team1Name.getText().toString());
        assertEquals("142/3 (27.4)", score.team2Score.getText().toString());
        assertEquals("Live", score.liveStatusText.getText().toString());
        assertEquals("Steven Smith", score.batsmenItems.get(0).batsman);
        assertEquals(2, score.bowlersItems.size());
        assertEquals("CRR: 5.13", score.runRateText.getText().toString());
        assertEquals(2, score.commentaryItems.size());
        assertEquals(7, score.recentItems.size());
        assertEquals("Venue: Wankhede Stadium, Mumbai", score.venueText.getText().toString());
        assertEquals("India won the toss and opted to bat", score.tossText.getText().toString());

        BatsmanItem shown = score.batsmenItems.get(0);
        // Five seconds of looper time fire the queued refresh. The reply arrives asynchronously,
        // so the new list is awaited, and a first batsman that is a different object proves the
        // rows were rebuilt. The refresh count of 2 is the setup load plus this timed one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandInServer.waitFor(() -> score.batsmenItems.size() == 2 && score.batsmenItems.get(0) != shown);
        assertEquals(2, score.refreshCount);

        // a reload empties the rows on screen together with their lists
        shadowOf(getMainLooper()).idle();
        // The idle above lets the RecyclerView lay out, so row 0 exists before loadScores clears
        // it.
        assertNotNull(score.batsmenRecycler.findViewHolderForAdapterPosition(0));
        score.loadScores();
        assertNull(score.batsmenRecycler.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void aFinishedMatchStopsTheRefreshAndShowsPlaceholderRows() throws Exception {
        LiveScoreFragment score = loaded("/england-v-new-zealand/1st-test");
        // A finished match turns the auto refresh off, so five seconds of idling must leave the
        // very same first batsman object in place.
        assertFalse(score.autoRefreshOn);
        assertEquals("Player", score.batsmenItems.get(0).batsman);
        assertEquals("Player", score.bowlersItems.get(0).matchId);
        assertEquals(View.GONE, score.liveStatusView.getVisibility());
        assertEquals("", score.partnershipText.getText().toString());
        assertEquals("", score.runRateText.getText().toString());

        BatsmanItem shown = score.batsmenItems.get(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(shown, score.batsmenItems.get(0));
    }

    @Test
    public void destroyingTheViewRemovesThePendingRefresh() throws Exception {
        LiveScoreFragment score = loaded("");
        // Message code 0 is the pending refresh; destroying the activity must remove it so no
        // reload runs against a dead view.
        assertTrue(score.handler.hasMessages(0));
        controller.destroy();
        assertFalse(score.handler.hasMessages(0));
    }

    @Test
    public void aRequestErrorToastsAndLeavesTheScreen() throws Exception {
        // A path the server does not know makes the request fail, and the activity finishing is
        // the sign the error was handled.
        ScoreSettings.matchPath = "/no-such-match";
        controller = Robolectric.buildActivity(DetailsScoreActivity.class).setup();
        LiveScoreFragment score = page();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        StandInServer.waitFor(() -> controller.get().isFinishing());

        assertEquals("Please try again. Thank you.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, score.refreshLayout.getVisibility());
    }

    @Test
    public void leavingWhileARequestIsPendingCancelsIt() throws Exception {
        ScoreSettings.matchPath = "/no-such-match";
        controller = Robolectric.buildActivity(DetailsScoreActivity.class).setup();
        LiveScoreFragment score = page();
        // A thread-safe list, because the finished listener and the waiting test thread may run on
        // different threads.
        List<Request<?>> finished = new CopyOnWriteArrayList<>();
        score.requestQueue.addRequestFinishedListener(finished::add);
        // A further load is queued right before destroy, so a request is still in flight when the
        // screen goes away; whichever request finishes first must report it was cancelled.
        score.loadScores();
        controller.destroy();
        StandInServer.waitFor(() -> !finished.isEmpty());

        assertTrue(finished.get(0).isCanceled());
    }

    /**
     * Sets the match path, builds the activity and returns the first page once its refresh layout
     * turns visible, which marks the first score as shown.
     */
    private LiveScoreFragment loaded(String matchPath) throws Exception {
        ScoreSettings.matchPath = matchPath;
        controller = Robolectric.buildActivity(DetailsScoreActivity.class).setup();
        LiveScoreFragment score = page();
        // A short idle runs the work posted to the main looper during setup before the wait
        // starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        StandInServer.waitFor(() -> score.refreshLayout.getVisibility() == View.VISIBLE);
        return score;
    }

    /**
     * Asks the pager adapter for position 0 to reach the score fragment the activity's ViewPager
     * holds.
     */
    private LiveScoreFragment page() {
        DetailsScoreActivity activity = controller.get();
        return (LiveScoreFragment) activity.pagerAdapter.instantiateItem(activity.viewPager, 0);
    }
}
