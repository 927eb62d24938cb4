/*
 * Shows a YouTube video by loading its embed page, built from the id in the "vdoUrl" extra, into a
 * WebView with JavaScript turned on. The same two gates as PlayerActivity guard it. An offline
 * device gets a connection dialog, a detected SSL capture gets a different one, and in either case
 * the WebView is never loaded.
 */
package com.elledex.onecricket.Player;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;

import app.config.CaptureDetector;

/**
 * Plays the YouTube video whose id comes in "vdoUrl" through the embed page in a WebView.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    public String videoId;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        if (NetworkHelper.isOnline(this)) {
            if (!CaptureDetector.isSslCaptureDetected()) {
                videoId = getIntent().getStringExtra("vdoUrl");
                webView = findViewById(R.id.youtubeWebView);
                // The embed page's player runs on JavaScript, so it must be enabled before
                // loadUrl.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl("https://www.youtube.com/embed/" + videoId);
            } else {
                showDialog("Please!", "Stop SSL Packet Capturing!");
            }
        } else {
            showDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        }
    }

    /**
     * The dialog is not cancelable. OK always finishes the activity.
     */
    public final void showDialog(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() runs on the dialog's OK, leaving an activity that has nothing else to
                // show.
                finish();
            }
        });
        builder.show();
    }
}
