package app.callback;

import com.elledex.onecricket.View.SplashActivity;

public class SplashErrorListener implements b.b.b.q.a {

    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(b.b.b.u volleyError) {

        volleyError.printStackTrace();
        activity.showErrorDialog("Please!", "Stop SSL Packet Capturing!");
    }
}
