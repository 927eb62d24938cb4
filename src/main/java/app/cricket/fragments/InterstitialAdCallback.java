package app.cricket.fragments;

import android.util.Log;

import com.elledex.onecricket.View.MainActivity;

/**
 * Whether the ad is dismissed or fails to show, the owner's dialog opens with the title and
 * message given here.
 */
public class InterstitialAdCallback extends b.g.b.c.a.k {
    public final InterstitialHostFragment owner;
    public final String dialogTitle;
    public final String dialogMessage;

    public InterstitialAdCallback(InterstitialHostFragment owner, String dialogTitle, String dialogMessage) {
        this.owner = owner;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
    }

    @Override
    public void a() {
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was dismissed.");
        owner.showDialog(dialogTitle, dialogMessage);
    }

    @Override
    public void b(b.g.b.c.a.a adError) {
        // Called when fullscreen content failed to show.
        Log.d("INTERSTITIAL_ADS_LOG", "The ad failed to show.");
        owner.showDialog(dialogTitle, dialogMessage);
    }

    @Override
    public void c() {
        // Clears MainActivity.interstitialAd once this ad is shown, then passes the owner's unit
        // id, a fresh request and an InterstitialLoadCallback on.
        MainActivity.interstitialAd = null;
        String adUnitId = owner.interstitialAdUnitId;
        b.g.b.c.a.e_2.a requestBuilder = new b.g.b.c.a.e_2.a();
        b.g.b.c.a.e_2 adRequest = new b.g.b.c.a.e_2(requestBuilder);
        b.g.b.c.a.x.a.a(owner.f(), adUnitId, adRequest, new InterstitialLoadCallback(owner));
        Log.d("INTERSTITIAL_ADS_LOG", "The ad was shown.");
    }
}
