/*
 * Robolectric tests for the splash screen: settings are fetched into SharedPreferences and
 * MainActivity is started; the ad click counter resets only when the ad interval changes; the
 * error, proxy and offline dialogs; and the stored night mode. Before each test, setUp starts
 * StandInServer and resets night mode, because AppCompatDelegate keeps the default night mode in
 * static state across activities. The helpers launch the splash with no active network, hand a
 * settings reply straight to SettingsResponseListener without any request, and read the title of
 * the latest alert dialog.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatDelegate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.NightModeReset;
import app.StandInServer;
import app.callback.SettingsResponseListener;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        NightModeReset.reset();
    }

    @After
    public void tearDown() {
        // http.proxyHost is a JVM-wide property, so tearDown clears it even if the proxy test
        // fails before its own clear.
        System.clearProperty("http.proxyHost");
    }

    @Test
    public void storesTheSettingsAndOpensMain() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // crkReg is stored once the settings reply has been handled.
        StandInServer.waitFor(() -> splash.prefs.contains("crkReg"));

        assertEquals("REG-2026-ONE", splash.prefs.getString("crkReg", null));
        assertEquals("off", splash.prefs.getString("adsControl", null));
        assertEquals("ca-app-pub-0000000000000000/3000000003", splash.prefs.getString("interstitial", null));
        // Moves the main looper clock forward 500 ms so that delayed work posted in that window,
        // including the start of MainActivity, runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void clickCountResetsOnlyWhenShowAdsAfterChanges() throws Exception {
        SplashActivity splash = offlineSplash();
        // Starts from interval 5 and count 2, so the trace below shows whether the count is kept
        // or reset.
        splash.prefsEditor.putInt("showAdsAfter", 5).putInt("myClickCount", 2).apply();

        // Answering "5" keeps the same interval, so the count stays 2; "3" changes it, so the
        // count goes to 0 and the interval is stored as 3.
        answer(splash, "5");
        assertEquals(2, splash.prefs.getInt("myClickCount", -1));
        answer(splash, "3");
        assertEquals(0, splash.prefs.getInt("myClickCount", -1));
        assertEquals(3, splash.prefs.getInt("showAdsAfter", -1));

        // The count was zeroed by the previous step, so it is set back to 2 to make the reset
        // caused by "off" visible.
        splash.prefsEditor.putInt("myClickCount", 2).apply();
        // "off" is stored as interval 0, which is also a change from 3, so the count resets.
        answer(splash, "off");
        assertEquals(0, splash.prefs.getInt("myClickCount", -1));
        assertEquals(0, splash.prefs.getInt("showAdsAfter", -1));
    }

    @Test
    public void aSettingsReplyMissingAFieldShowsTheErrorDialog() throws Exception {
        SplashActivity splash = offlineSplash();
        // The reply has ads_control but no company_reg_key, which the listener treats as
        // incomplete.
        new SettingsResponseListener(splash).onResponse(new JSONObject("{\"settings\":{\"ads_control\":\"off\"}}"));

        assertEquals("Something is wrong! App Setting not Complete!", dialogTitle());
        // Idles a full second to show that no MainActivity start follows the error.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void captureAndOfflineShowTheirDialogsWhoseOkClosesTheScreen() {
        // With a proxy host set, the splash shows the "Please!" dialog and stores no settings.
        System.setProperty("http.proxyHost", "127.0.0.1");
        SplashActivity capturing = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Please!", dialogTitle());
        assertFalse(capturing.prefs.contains("crkReg"));
        System.clearProperty("http.proxyHost");

        SplashActivity offline = offlineSplash();
        assertEquals("No Internet Connection!", dialogTitle());
        // The negative button closes the offline screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void firstRunRecordsTheSystemModeAndLaterRunsApplyTheStoredOne() {
        Robolectric.setupActivity(SplashActivity.class);
        SharedPreferences modes = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_mode", Context.MODE_PRIVATE);
        // The first run stores the system mode as 0 and leaves the default unspecified; after 1 is
        // stored, the next launch applies MODE_NIGHT_YES.
        assertEquals(0, modes.getInt("night_mode", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.getDefaultNightMode());

        modes.edit().putInt("night_mode", 1).apply();
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    private static SplashActivity offlineSplash() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return Robolectric.setupActivity(SplashActivity.class);
    }

    private static void answer(SplashActivity splash, String adsControl) throws Exception {
        // Builds {"settings":{"company_reg_key":"REG-2026-ONE","ads_control":...}} with both
        // fields, so only the ads value varies.
        new SettingsResponseListener(splash).onResponse(new JSONObject()
                .put("settings", new JSONObject().put("company_reg_key", "REG-2026-ONE").put("ads_control", adsControl)));
    }

    private static String dialogTitle() {
        // Each test reads the latest dialog right after the step that should show it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getTitle().toString();
    }
}
