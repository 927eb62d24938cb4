/*
 * Firebase Realtime Database value listener bound to the MainActivity passed to its constructor.
 */
package app.callback;

import com.elledex.onecricket.View.MainActivity;
import com.google.firebase.database.ValueEventListener;

public class MainActivityCallback implements ValueEventListener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
