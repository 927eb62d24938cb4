/*
 * Prepares the app at launch by settling the night mode, starting the ads SDK and asking the
 * settings endpoint for configuration. On the first run it stores whether the system is in dark
 * mode in the app_mode preferences and clears the first-run flag. On later runs it applies that
 * stored mode as the app default. After going fullscreen and showing its layout, it loads the
 * click count from CRICKET-EXTRA. If the device is online and no SSL capture is reported, it posts
 * the app key to the settings URL, with SettingsResponseListener and SplashErrorListener both
 * given this activity. Otherwise a dialog finishes the activity.
 */
package com.elledex.onecricket.View;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.callback.SettingsResponseListener;
import app.callback.SplashAdsInitLogger;
import app.callback.SplashErrorListener;
import app.config.AppUrls;
import app.config.CaptureDetector;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.MobileAds;

import com.elledex.onecricket.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    public static final int NO_MODE = 0;
    //reference to the shared preferences object
    public SharedPreferences prefs;
    //reference to SharedPreferences.Editor object to change preferences
    public SharedPreferences.Editor prefsEditor;
    /**
     * clickCount holds the stored myClickCount value, or 0 when none was saved.
     */
    public int counter, clickCount;

    public RequestQueue requestQueue;

    /**
     * The lint check is suppressed because prefsEditor is obtained here and kept in a field, not
     * committed within this method.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get local shared preferences file
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        //check if it's first run or not
        if (prefs.getBoolean("first", true)) {

            // Masking uiMode keeps only the night bits, which gives UI_MODE_NIGHT_NO,
            // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_UNDEFINED.
            int currentNightMode = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            SharedPreferences nightModePrefs = Objects.requireNonNull(getApplicationContext()).getSharedPreferences("app_mode", MODE_PRIVATE);
            SharedPreferences.Editor editor = nightModePrefs.edit();

            // When the mode is undefined, neither case matches and nothing is written, so later
            // runs read the default 0 and use light mode.
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO: {
                    //will be executed if dark mode is off
                    editor.putInt("night_mode", 0);
                    editor.apply();

                    break;
                }
                case Configuration.UI_MODE_NIGHT_YES: {
                    //will be executed if dark mode is on
                    editor.putInt("night_mode", 1);
                    editor.apply();

                    break;
                }
            }

            //execute this if it's first run
            //get an editor
            SharedPreferences.Editor editor1 = prefs.edit();

            //change the stored prefs
            editor1.putBoolean("first", false);
            // The flag is cleared after the mode is stored, so this branch runs only while the
            // flag is absent or true. The first run applies no mode and follows AppCompat's
            // default.
            editor1.apply();

        } else {

            SharedPreferences nightModePrefs = Objects.requireNonNull(getApplicationContext()).getSharedPreferences("app_mode", MODE_PRIVATE);
            // The default 0 covers a missing value, so it maps to light mode.
            int nightModeFlags = nightModePrefs.getInt("night_mode", 0);

            //apply the stored mode: 0 is light, 1 is dark
            if (nightModeFlags == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            // Values other than 0 and 1 leave the current default night mode unchanged.
            if (nightModeFlags == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }

        // hide title bar of this activity
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //make this activity fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is set only after the window feature and fullscreen flags, because
        // requestWindowFeature must be called before any content is added.
        setContentView(R.layout.activity_splash);

        //initialize the sdk with its completion listener
        MobileAds.initialize(this, SplashAdsInitLogger.INSTANCE);

        // initialize shared preferences and share preference editor object
        this.prefs = getSharedPreferences("CRICKET-EXTRA", MODE_PRIVATE);
        prefsEditor = this.prefs.edit();
        //read the stored click count number
        clickCount = this.prefs.getInt("myClickCount", 0);


        // The queue is created before the connectivity check, but it is used only on the path
        // where both checks pass.
        requestQueue = NetworkHelper.newRequestQueue(this);

        if (!NetworkHelper.isOnline(this)) {
            //call show error dialog method
            showErrorDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else {
            if (CaptureDetector.isSslCaptureDetected()) {
                //call show error dialog method
                showErrorDialog("Please!", "Stop SSL Packet Capturing!");
            } else {

                // The settings request body carries only the app key.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("api_key", AppUrls.appKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // What the splash does next depends on these two listeners, since each receives
                // this activity and the request's outcome.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppUrls.settingsApiUrl, jsonObject, new SettingsResponseListener(this), new SplashErrorListener(this));

                requestQueue.add(request);

            }
        }

    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out and it finishes this activity,
     * which ends the launch flow.
     */
    public final void showErrorDialog(String title, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);

        builder.setTitle(title);
        builder.setMessage(errorMessage);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        builder.show();
    }
}
