/*
 * Follows the live video path from the home screen's live tab through QualityActivity and
 * LinkActivity to the players, with interstitial ads off and on. Each test writes the app's
 * preferences first, since the adsControl value decides whether an interstitial is loaded. setUp
 * clears the static interstitialAd so one test's ad cannot leak into the next. The helpers tap a
 * view, idle the main looper so the click's work runs, and read the next intent Robolectric
 * recorded. Each following screen is then built from the intent the previous one started.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elledex.onecricket.Player.PlayerActivity;
import com.elledex.onecricket.Player.YoutubePlayerActivity;
import com.elledex.onecricket.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.StandInServer;
import app.cricket.fragments.HomeFragment;
import app.cricket.fragments.MyVideosFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    /**
     * The stream address the server lists for the first live row; it must reach the player
     * unchanged through every intent.
     */
    private static final String STREAM = "http://streams.example/live1.m3u8";

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        MainActivity.interstitialAd = null;
    }

    @Test
    public void aLiveRowLeadsThroughQualityAndLinkToThePlayer() throws Exception {
        // With ads off the row opens QualityActivity directly, with no interstitial in between.
        settings("off");
        Intent quality = tapFirstRow(liveTab());
        assertEquals(QualityActivity.class.getName(), quality.getComponent().getClassName());
        assertEquals(STREAM, quality.getStringExtra("vdoUrl"));

        // Building each screen from the intent the previous one started lets extras such as vdoUrl
        // travel as they would on a device.
        Intent link = click(Robolectric.buildActivity(QualityActivity.class, quality).setup().get(), R.id.btnQuality1);
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        Intent play = click(Robolectric.buildActivity(LinkActivity.class, link).setup().get(), R.id.btnLink2);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // The player's current item must carry the same stream address, and the PlayerView must
        // show that same player.
        assertEquals(STREAM, player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(player.player, player.playerView.getPlayer());
    }

    @Test
    public void withAdsOnTheLoadedAdIsShownThenTheStreamOpensAndTheNextAdLoads() throws Exception {
        // With adsControl set to 2, starting MainActivity must load an interstitial into the
        // static field.
        settings("2");
        MyVideosFragment liveTab = liveTab();
        InterstitialAd shown = MainActivity.interstitialAd;
        assertNotNull(shown);

        // The tap shows the loaded ad and still reaches QualityActivity with the stream;
        // afterwards the field holds a newly loaded ad, hence the not-same check.
        Intent quality = tapFirstRow(liveTab);
        assertEquals(STREAM, quality.getStringExtra("vdoUrl"));
        assertNotNull(MainActivity.interstitialAd);
        assertNotSame(shown, MainActivity.interstitialAd);
    }

    @Test
    public void anHttpLinkPlaysInExoPlayerAndAnyOtherAsAYoutubeId() {
        settings("off");
        Intent start = new Intent().putExtra("vdoUrl", STREAM);
        LinkActivity link = Robolectric.buildActivity(LinkActivity.class, start).setup().get();

        // openVideo chooses the player by the link's form: an http address goes to PlayerActivity,
        // and anything else is treated as a YouTube video id.
        link.openVideo(STREAM);
        assertEquals(PlayerActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
        link.openVideo("x7Ki2Yb1lHk");
        Intent youtube = shadowOf(link).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), youtube.getComponent().getClassName());

        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, youtube).setup().get();
        // The id is appended to YouTube's embed path and loaded into the WebView.
        assertEquals("https://www.youtube.com/embed/x7Ki2Yb1lHk", shadowOf(player.webView).getLastLoadedUrl());
    }

    /**
     * Walks the home fragment's child fragments and keeps the last MyVideosFragment found. It then
     * waits until the first row has a view holder, which means the server's list arrived and was
     * laid out.
     */
    private static MyVideosFragment liveTab() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        MyVideosFragment videos = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof MyVideosFragment) {
                videos = (MyVideosFragment) page;
            }
        }
        // A final copy so the lambda can capture it; videos is reassigned in the loop and so
        // cannot be captured.
        MyVideosFragment liveTab = videos;
        StandInServer.waitFor(() -> liveTab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return liveTab;
    }

    private static Intent tapFirstRow(MyVideosFragment liveTab) {
        liveTab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling runs whatever the click posted to the main looper before the started intent is
        // read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(liveTab.getActivity()).getNextStartedActivity();
    }

    private static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes the preferences file the app reads its settings from. apply updates memory at once,
     * so an activity built afterwards already sees these values.
     */
    private static void settings(String adsControl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE).edit()
                .putString("crkReg", "REG-2026-ONE").putString("adsControl", adsControl)
                .putString("interstitial", "interstitial-unit").apply();
    }
}
