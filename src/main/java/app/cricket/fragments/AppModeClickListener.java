package app.cricket.fragments;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Theme row of MoreFragment. Opens the theme sheet and applies the picked mode.
 */
public class AppModeClickListener implements View.OnClickListener, ThemeModeListener {
    public final MoreFragment fragment;
    public ThemeModeFragment sheet;

    public AppModeClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        sheet = new ThemeModeFragment();
        sheet.themeListener = this;
        sheet.show(fragment.getChildFragmentManager(), "ThemeModeFragment");
    }

    @Override
    public void onModeSelected(int mode) {
        fragment.setNightMode(mode);
        // Dismissed before the mode is applied, because applying it recreates the activity.
        sheet.dismiss();
        if (mode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
