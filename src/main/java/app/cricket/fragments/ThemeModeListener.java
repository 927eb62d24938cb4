package app.cricket.fragments;

/**
 * Receives the theme picked in ThemeModeFragment: 0 light, 1 dark.
 */
public interface ThemeModeListener {
    void onModeSelected(int mode);
}
