package app.callback;

import com.elledex.onecricket.View.MainActivity;

/**
 * Keeps a MainActivity reference; it declares no methods of its own.
 */
public class MainActivityCallback implements b.g.d.o.n {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
