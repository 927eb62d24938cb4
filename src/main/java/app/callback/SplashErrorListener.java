/*
 * Volley error callback for the splash screen that prints the stack trace and shows the activity's
 * error dialog with a fixed title and message, whatever kind of error occurred.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elledex.onecricket.View.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        volleyError.printStackTrace();
        activity.showErrorDialog("Please!", "Stop SSL Packet Capturing!");
    }
}
