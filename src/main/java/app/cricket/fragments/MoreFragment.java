/*
 * Wires the fragment_more layout. Four entries (men's and women's rankings, records and news) open
 * app screens, sometimes after an interstitial ad. Five others hand off to other apps through
 * intents for rating, sharing, the Facebook page, support mail and the privacy policy, and the
 * app-mode entry goes to AppModeClickListener. A click count kept in the CRICKET-EXTRA preferences
 * decides when an ad is due. With ads on, a tap takes the ad path only while the stored count is
 * 0. Each open or ad attempt advances the count through incrementClickCount, which wraps it to 0
 * at showAdsAfter.
 */
package app.cricket.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.elledex.onecricket.R;
import com.elledex.onecricket.View.CricketNewsActivity;
import com.elledex.onecricket.View.CricketRecordsActivity;
import com.elledex.onecricket.View.MainActivity;
import com.elledex.onecricket.View.MenRankingActivity;
import com.elledex.onecricket.View.WomenRankingActivity;

import java.util.Objects;

import app.config.AppUrls;

public class MoreFragment extends Fragment {
    public View rootView;
    public ConstraintLayout menRankingClick;
    public ConstraintLayout womenRankingClick;
    public ConstraintLayout recordsClick;
    public ConstraintLayout newsClick;
    public ConstraintLayout rateAppClick;
    public ConstraintLayout shareAppClick;
    public ConstraintLayout facebookClick;
    public ConstraintLayout supportClick;
    public ConstraintLayout privacyPolicyClick;
    public ConstraintLayout appModeClick;


    /**
     * Read from preferences in onCreateView, defaulting to the text null when absent. Any
     * adsControl other than off, including that default, turns the ad path on. AdShowCallback
     * reads interstitialKey to load the next ad.
     */
    public String interstitialKey, adsControl;
    /**
     * Stored count at which incrementClickCount wraps back to 0; defaults to 0 when unset.
     */
    public int showAdsAfter;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Copy of the stored myClickCount, refreshed by readClickCount just before each ad decision.
     */
    public int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);

        menRankingClick = rootView.findViewById(R.id.iccRankingManClick);
        womenRankingClick = rootView.findViewById(R.id.iccRabkingWomanClick);
        recordsClick = rootView.findViewById(R.id.recordsClick);
        newsClick = rootView.findViewById(R.id.newsAllClick);
        rateAppClick = rootView.findViewById(R.id.rateTheAppClick);
        shareAppClick = rootView.findViewById(R.id.shareAppClick);
        facebookClick = rootView.findViewById(R.id.facebookClick);
        supportClick = rootView.findViewById(R.id.supportClick);
        privacyPolicyClick = rootView.findViewById(R.id.privacyPolicyClick);
        appModeClick = rootView.findViewById(R.id.appModeSettings);

        // getActivity() must be non-null here. CRICKET-EXTRA is the same file MyVideosFragment
        // reads its ad settings from.
        prefs = getActivity().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE);
        // One editor is kept for the fragment's life and reused by every incrementClickCount call.
        prefsEditor = prefs.edit();
        adsControl = prefs.getString("adsControl", "null");
        interstitialKey = prefs.getString("interstitial", "null");
        showAdsAfter = prefs.getInt("showAdsAfter", 0);


        menRankingClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is offered only when ads are not off and the stored count is 0; otherwise
                // the screen opens at once, and both paths advance the count. With showAdsAfter 2,
                // the stored count cycles 0, 1, 2, 0, and only taps that find 0 get the ad path.
                if (!adsControl.equals("off")) {
                    readClickCount();

                    if (clickCount == 0) {
                        showAdThenOpen("menranking");
                    } else {
                        openMenRanking();
                    }
                } else {
                    openMenRanking();
                }
            }
        });

        womenRankingClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adsControl.equals("off")) {
                    readClickCount();

                    if (clickCount == 0) {
                        showAdThenOpen("womenranking");
                    } else {
                        openWomenRanking();
                    }
                } else {
                    openWomenRanking();
                }
            }
        });

        recordsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adsControl.equals("off")) {
                    readClickCount();

                    if (clickCount == 0) {
                        showAdThenOpen("records");
                    } else {
                        openRecords();
                    }
                } else {
                    openRecords();
                }
            }
        });

        newsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adsControl.equals("off")) {
                    readClickCount();

                    if (clickCount == 0) {
                        showAdThenOpen("news");
                    } else {
                        openNews();
                    }
                } else {
                    openNews();
                }
            }
        });

        rateAppClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Play Store page is addressed by this app's own package name, so it follows
                // whatever package the build carries.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        shareAppClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The subject is the app name; the body is the same Play Store link the rate entry
                // opens.
                String shareSubject = getString(R.string.app_name);

                String shareBody = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share With"));
            }
        });

        facebookClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                PackageManager packageManager = getContext().getPackageManager();
                String facebookUrl;
                // newer Facebook apps open the page through the web modal, older ones by page id
                try {
                    if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                        facebookUrl = "fb://facewebmodal/f?href=" + AppUrls.facebookPageUrl;
                    } else {
                        facebookUrl = "fb://page/" + AppUrls.facebookPageId;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // NameNotFoundException means the Facebook app is not installed, so the plain
                    // page URL is opened instead for a browser to handle.
                    facebookUrl = AppUrls.facebookPageUrl;
                }
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            }
        });

        supportClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppUrls.supportEmail});
                // The chooser lets the user pick a mail app; only the recipient is filled in.
                startActivity(Intent.createChooser(intent, ""));
            }
        });

        privacyPolicyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrls.privacyPolicyUrl));
                startActivity(privacyPolicyIntent);
            }
        });

        appModeClick.setOnClickListener(new AppModeClickListener(this));

        return rootView;
    }

    /**
     * Each open method advances the stored click count before starting its activity, so a visit
     * counts toward the next ad whether or not an ad was shown.
     */
    void openMenRanking() {
        incrementClickCount();
        Intent intent = new Intent(getContext(), MenRankingActivity.class);
        startActivity(intent);
    }

    void openWomenRanking() {
        incrementClickCount();
        Intent intent = new Intent(getContext(), WomenRankingActivity.class);
        startActivity(intent);
    }

    void openNews() {
        incrementClickCount();
        Intent intent = new Intent(getContext(), CricketNewsActivity.class);
        startActivity(intent);
    }

    void openRecords() {
        incrementClickCount();
        Intent intent = new Intent(getContext(), CricketRecordsActivity.class);
        startActivity(intent);
    }

    /**
     * Counts the attempt, then shows the preloaded shared interstitial if one exists.
     * AdShowCallback opens the screen once that ad is dismissed or fails to show. With no ad
     * loaded, it opens the matching screen directly, counting again in that branch; an unknown
     * screenKey opens nothing.
     */
    void showAdThenOpen(String screenKey) {
        incrementClickCount();

        if (MainActivity.interstitialAd != null) {
            MainActivity.interstitialAd.show(getActivity());

            MainActivity.interstitialAd.setFullScreenContentCallback(new AdShowCallback(this, screenKey));
        } else {

            Log.d("INTERSTITIAL_ADS_LOG", "The interstitial ad wasn't ready yet.");


            if (screenKey.equals("menranking")) {
                incrementClickCount();
                Intent intent = new Intent(getContext(), MenRankingActivity.class);
                startActivity(intent);
            }

            if (screenKey.equals("womenranking")) {
                incrementClickCount();
                Intent intent = new Intent(getContext(), WomenRankingActivity.class);
                startActivity(intent);
            }

            if (screenKey.equals("records")) {
                incrementClickCount();
                Intent intent = new Intent(getContext(), CricketRecordsActivity.class);
                startActivity(intent);
            }

            if (screenKey.equals("news")) {
                incrementClickCount();
                Intent intent = new Intent(getContext(), CricketNewsActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Reads myClickCount and either wraps it to 0, when it equals showAdsAfter, or stores it plus
     * one. With showAdsAfter 3, successive calls store 1, 2, 3, 0. With the default 0, every call
     * stores 0, so every tap with ads on takes the ad path.
     */
    public final void incrementClickCount() {
        int seen = prefs.getInt("myClickCount", 0);

        if (seen == showAdsAfter) {
            // reset click count
            prefsEditor.putInt("myClickCount", 0);
        } else {
            // Reads the same key again; no write happened in between, so it equals seen.
            int newCount = prefs.getInt("myClickCount", 0);
            newCount += 1;
            prefsEditor.putInt("myClickCount", newCount);
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next readClickCount already sees the new value.
        prefsEditor.apply();
    }

    /**
     * Refreshes the clickCount field from storage and returns it; callers use the field.
     */
    private int readClickCount() {
        this.clickCount = prefs.getInt("myClickCount", 0);
        return this.clickCount;
    }

    /**
     * Night mode lives in its own "app_mode" file and defaults to 0. Throws NullPointerException
     * when getContext() returns null.
     */
    public final int getNightMode() {
        return Objects.requireNonNull(getContext()).getSharedPreferences("app_mode", Context.MODE_PRIVATE)
                .getInt("night_mode", 0);
    }

    /**
     * Throws NullPointerException when getContext() returns null.
     */
    public final void setNightMode(int mode) {
        // Writes to the app_mode file that getNightMode reads; apply() stores the value
        // asynchronously.
        final SharedPreferences.Editor editor = Objects.requireNonNull(getContext())
                .getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit();
        editor.putInt("night_mode", mode);
        editor.apply();
    }
}
