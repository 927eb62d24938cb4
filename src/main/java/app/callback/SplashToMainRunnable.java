/*
 * Task posted after the settings load that opens MainActivity and finishes the splash activity.
 */
package app.callback;

import android.content.Intent;

import com.elledex.onecricket.View.MainActivity;
import com.elledex.onecricket.View.SplashActivity;

public class SplashToMainRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashToMainRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {

        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task;
        // finish() then drops the splash screen so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
