/*
 * Launches the app under Robolectric against StandInServer and prints what the home screen's first
 * two tabs list; it asserts nothing. It waits until SplashActivity has stored "crkReg" in its
 * prefs, advances the looper and takes the activity the splash started. That intent builds
 * MainActivity. The method then finds HomeFragment in the main container and, among its child
 * fragments, the MyVideosFragment and NewsFragment. Once both have hidden their progress bars it
 * prints each list under its tab title.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elledex.onecricket.R;
import com.elledex.onecricket.View.MainActivity;
import com.elledex.onecricket.View.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.cricket.fragments.HomeFragment;
import app.cricket.fragments.MyVideosFragment;
import app.cricket.fragments.NewsFragment;
import app.model.KeyValueItem;
import app.model.NewsItem;

/**
 * The README's start command (not part of the test run): launches SplashActivity against the
 * stand-in server, follows it to MainActivity and prints what the two home tabs list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be running before the splash is built, because the splash's requests go
        // to the urls it rewrites.
        StandInServer.start();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // waitFor idles the main looper repeatedly until the key appears, failing after ten
        // seconds.
        StandInServer.waitFor(() -> splash.prefs.contains("crkReg"));
        // Advancing the clock by 500 ms lets main-looper tasks posted with a delay of up to that
        // long run before the next started activity is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        // Passing the splash's own intent gives MainActivity whatever extras the splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        MyVideosFragment videos = null;
        NewsFragment news = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof MyVideosFragment) {
                videos = (MyVideosFragment) page;
            } else if (page instanceof NewsFragment) {
                news = (NewsFragment) page;
            }
        }
        // Copies into effectively final locals, because the lambda below cannot capture the
        // reassigned videos and news variables.
        MyVideosFragment liveTab = videos;
        NewsFragment newsTab = news;
        // The wait ends only when neither bar is VISIBLE, that is, when both tabs have finished
        // loading, whether with data or an error.
        StandInServer.waitFor(() -> liveTab.progressBar.getVisibility() != View.VISIBLE && newsTab.progressBar.getVisibility() != View.VISIBLE);

        System.out.println("Tab \"" + home.tabLayout.getTabAt(0).getText() + "\":");
        for (KeyValueItem match : liveTab.matchList) {
            System.out.println("  " + match.key + "  " + match.value);
        }
        System.out.println("Tab \"" + home.tabLayout.getTabAt(1).getText() + "\":");
        for (NewsItem item : newsTab.newsItems) {
            System.out.println("  " + item.pubDate + "  " + item.title);
        }
    }
}
