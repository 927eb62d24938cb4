package app.callback;

import com.elledex.onecricket.View.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MainSubscriptionListener implements OnCompleteListener<Void> {

    public final MainActivity activity;

    public MainSubscriptionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {

        // "yes" is stored only when isSuccessful() is true; otherwise the message from getException() is read and
        // nothing is saved.
        if(task.isSuccessful()) {

            activity.prefsEditor.putString("firebaseSubscriptionFCM","yes");
            activity.prefsEditor.apply();
        }
        else{
            String error = task.getException().getMessage();
        }
    }
}
