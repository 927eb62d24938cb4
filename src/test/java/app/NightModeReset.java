package app;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Test helper: gives a test AppCompat's night-mode state of a fresh process. Robolectric keeps
 * AppCompat's statics between tests, so a mode set by one test would recreate the activities that
 * earlier tests left behind.
 */
public final class NightModeReset {

    public static void reset() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private NightModeReset() {
    }
}
