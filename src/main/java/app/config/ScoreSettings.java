package app.config;

/**
 * Score screen settings, set by whoever opens DetailsScoreActivity. matchPath is the match page
 * path that LiveScoreFragment appends to its site address.
 */
public class ScoreSettings {

    public static String matchPath = "";
    public static boolean liveScoreEnabled = true;

}
