package app.cricket.fragments;

import android.util.Log;
import android.view.View;

/**
 * On request failure this only hides the progress bar and logs; the match list stays as it was.
 */
public class LiveMatchesErrorListener implements b.b.b.q.a {
    public final MyVideosFragment owner;

    public LiveMatchesErrorListener(MyVideosFragment owner)
    {

        this.owner = owner;
    }

    @Override
    public void a(b.b.b.u error)
    {
        error.printStackTrace();
        owner.progressBar.setVisibility(View.GONE);
        Log.d("LIJLJLKJL" , error.getMessage() + "");
    }
}
