/*
 * Plays the stream whose address arrives in the "vdoUrl" extra, but only when the device is online
 * and CaptureDetector reports no SSL capture. Otherwise it shows a dialog whose OK button is
 * handled by PlayerDialogClickListener. In onCreate the player is built, bound to the view, given
 * its media item, prepared and told to start once ready, and PlayerWrapper is attached to its
 * events. onDestroy releases the player only if one was built.
 */
package com.elledex.onecricket.Player;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.config.CaptureDetector;
import app.player.PlayerDialogClickListener;
import app.player.PlayerWrapper;

/**
 * Plays the "vdoUrl" stream in ExoPlayer. Nothing plays unless both checks pass.
 */
public class PlayerActivity extends AppCompatActivity {

    public String videoUrl;
    public SimpleExoPlayer player;
    public PlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Connectivity is checked first, so an offline device gets the connection message even
        // when capture is also detected.
        if (NetworkHelper.isOnline(this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                videoUrl = getIntent().getStringExtra("vdoUrl");
                playerView = findViewById(R.id.playerView);

                // The player is attached to the view before prepare, and setPlayWhenReady(true)
                // makes playback begin as soon as enough media is buffered.
                player = new SimpleExoPlayer.Builder(this).build();
                playerView.setPlayer(player);
                player.setMediaItem(MediaItem.fromUri(videoUrl));
                player.prepare();
                player.setPlayWhenReady(true);
                player.addListener(new PlayerWrapper(this));
            } else {
                showDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player stays null when a dialog was shown instead
        if (player != null) {
            player.release();
        }
    }

    /**
     * The dialog is not cancelable. OK leaves the screen.
     */
    public final void showDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        // Back and outside taps do nothing, so OK is the only way out of the dialog.
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new PlayerDialogClickListener(this));
        builder.show();
    }
}
