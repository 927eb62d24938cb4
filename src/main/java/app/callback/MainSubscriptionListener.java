package app.callback;

import com.elledex.onecricket.View.MainActivity;

public class MainSubscriptionListener implements b.g.b.c.j.c_2<Void> {

    public final MainActivity activity;

    public MainSubscriptionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void b(b.g.b.c.j.h_2<Void> task) {

        // "yes" is stored only when o() is true; otherwise the message from j() is read and
        // nothing is saved.
        if(task.o()) {

            activity.prefsEditor.putString("firebaseSubscriptionFCM","yes");
            activity.prefsEditor.apply();
        }
        else{
            String error = task.j().getMessage();
        }
    }
}
