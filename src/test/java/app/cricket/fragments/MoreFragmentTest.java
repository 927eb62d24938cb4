/*
 * Robolectric tests of MoreFragment shown inside MainActivity: ad-gated rows, the tap counter kept
 * in prefs, the outbound link intents and the theme sheet. Each test calls more(), which writes
 * the CRICKET-EXTRA prefs, builds MainActivity, shows a new MoreFragment and idles the looper. The
 * tap and sent helpers click a row and read the next activity started. setUp clears AppCompat's
 * night-mode statics and the static MainActivity.interstitialAd, because both persist between
 * tests in the same process.
 */
package app.cricket.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.elledex.onecricket.R;
import com.elledex.onecricket.View.CricketRecordsActivity;
import com.elledex.onecricket.View.MainActivity;
import com.elledex.onecricket.View.MenRankingActivity;
import com.elledex.onecricket.View.WomenRankingActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.NightModeReset;
import app.config.AppUrls;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Replaced on every more() call; assertDrawnDark and sent read the activity from whichever
     * controller was built last.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        NightModeReset.reset();
        // The field is static, so without this an ad loaded in one test would be seen by the next.
        MainActivity.interstitialAd = null;
    }

    @Test
    public void aGatedRowShowsTheAdThenOpensItsScreenAndLoadsTheNextAd() {
        // With "3", ads are on and showAdsAfter is written as 3.
        MoreFragment more = more("3", "interstitial-unit");
        // The test expects building the activity to have loaded an ad already.
        InterstitialAd loaded = MainActivity.interstitialAd;
        assertNotNull(loaded);

        assertEquals(MenRankingActivity.class.getName(), tap(more, more.menRankingClick));
        assertNotNull(MainActivity.interstitialAd);
        // After the ad is shown, the field must hold a new ad object, not the one just used.
        assertNotSame(loaded, MainActivity.interstitialAd);
        // A single gated tap is expected to leave the counter at 2.
        assertEquals(2, more.prefs.getInt("myClickCount", -1));
    }

    @Test
    public void withShowAdsAfterThreeAnAdIsTriedOnEveryThirdTap() {
        MoreFragment more = more("3", "null");
        // These are the expected counter values after each of four consecutive taps. Every tap
        // must still open WomenRankingActivity whatever the counter says.
        int[] counts = {2, 3, 0, 2};
        for (int count : counts) {
            assertEquals(WomenRankingActivity.class.getName(), tap(more, more.womenRankingClick));
            assertEquals(count, more.prefs.getInt("myClickCount", -1));
        }
    }

    @Test
    public void withAdsOffARowOpensDirectlyAndLeavesTheAd() {
        MoreFragment more = more("off", "interstitial-unit");
        // Assigns the static field and keeps a reference in one statement, so the assertSame below
        // proves the ad was neither shown nor replaced.
        InterstitialAd loaded = MainActivity.interstitialAd = newAd();

        assertEquals(CricketRecordsActivity.class.getName(), tap(more, more.recordsClick));
        assertSame(loaded, MainActivity.interstitialAd);
    }

    @Test
    public void theLinkRowsSendTheirIntents() {
        MoreFragment more = more("off", "null");
        // The store link is built from the app's package name and is expected both as the rate
        // intent's data and as the shared text.
        String store = "https://play.google.com/store/apps/details?id=com.elledex.onecricket";

        assertEquals(Uri.parse(store), sent(more, more.rateAppClick).getData());
        // The share intent is wrapped in a chooser, so the test unwraps EXTRA_INTENT to reach the
        // text; the support mail below is wrapped the same way.
        Intent share = sent(more, more.shareAppClick).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse(AppUrls.facebookPageUrl), sent(more, more.facebookClick).getData());
        Intent mail = sent(more, more.supportClick).getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the first recipient in the EXTRA_EMAIL array is checked.
        assertEquals(AppUrls.supportEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Uri.parse(AppUrls.privacyPolicyUrl), sent(more, more.privacyPolicyClick).getData());
    }

    @Test
    public void theThemeSheetStoresAndAppliesTheChosenModeAndDarkDrawsTheScreenDark() {
        MoreFragment more = more("off", "null");
        // Checking for a light screen first proves that the later dark result comes from the
        // choice made in the sheet.
        assertDrawnDark(false);
        more.appModeClick.performClick();
        // Idling lets the sheet's fragment transaction commit, so it can be found by its tag.
        shadowOf(getMainLooper()).idle();
        ThemeModeFragment sheet = (ThemeModeFragment) more.getChildFragmentManager().findFragmentByTag("ThemeModeFragment");

        sheet.getView().findViewById(R.id.btnDark).performClick();
        shadowOf(getMainLooper()).idle();
        // 1 is the stored value for dark, matching the 0 light, 1 dark convention of
        // ThemeModeListener.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", Context.MODE_PRIVATE)
                .getInt("night_mode", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertDrawnDark(true);
    }

    /** The screen that shows More: its background and a More row's text, dark-on-light or light-on-dark. */
    private void assertDrawnDark(boolean dark) {
        MainActivity main = controller.get();
        // The fragment is looked up again in the container instead of reusing the one passed to
        // more(), so the colours come from whatever fragment is on screen now.
        MoreFragment shown = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        // The window background is expected to be a ColorDrawable; luminance runs from 0.0 for
        // black to 1.0 for white.
        int background = ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor();
        // The row's first child is taken as its label TextView.
        int text = ((TextView) ((ViewGroup) shown.appModeClick).getChildAt(0)).getCurrentTextColor();
        // Dark means a background below 0.5 and text above 0.5, so white text on black passes with
        // 1.0 and 0.0.
        assertEquals(dark, Color.luminance(background) < 0.5f);
        assertEquals(dark, Color.luminance(text) > 0.5f);
    }

    private MoreFragment more(String adsControl, String interstitial) {
        // showAdsAfter is written as 0 when adsControl is "off" and 3 otherwise. The interstitial
        // unit is passed as given, including the literal string "null".
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE).edit()
                .putString("adsControl", adsControl).putInt("showAdsAfter", adsControl.equals("off") ? 0 : 3)
                .putString("banner", "banner-unit").putString("interstitial", interstitial).apply();
        // The activity is built only after the prefs are written, so anything it reads from them
        // at setup sees this test's values.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MoreFragment more = new MoreFragment();
        controller.get().showFragment(more);
        // Idling commits the fragment transaction before the test touches the rows.
        shadowOf(getMainLooper()).idle();
        return more;
    }

    private String tap(MoreFragment more, View row) {
        // Only the target class name is compared, not extras or flags.
        return sent(more, row).getComponent().getClassName();
    }

    private Intent sent(MoreFragment more, View row) {
        row.performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each click must be read right
        // after it happens.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static InterstitialAd newAd() {
        // A one-element array gives the anonymous callback something it can write to, since
        // captured locals must be effectively final.
        InterstitialAd[] ad = new InterstitialAd[1];
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "other-unit", null,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loaded) {
                        ad[0] = loaded;
                    }
                });
        // Idling runs the load and its callback. If onAdLoaded is never called, the method returns
        // null.
        shadowOf(getMainLooper()).idle();
        return ad[0];
    }
}
