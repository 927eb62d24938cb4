/*
 * Holds the app's server endpoints and fixed strings as public static, non-final fields, so any
 * class can read them and any class can reassign them at runtime. Most endpoints are built by
 * concatenating a shared host prefix with a path, which yields the same string as one literal. The
 * score, news, ranking and record endpoints end in .php or .json, while the version-one API
 * endpoints sit under an app/api/v1 path.
 */
package app.config;

public class AppUrls {

    public static String liveMatchesUrl = "https://scores.example/sports/home/live.php";
    public static String recentMatchesUrl = "https://scores.example/sports/home/recent.php";
    public static String upcomingMatchesUrl = "https://scores.example/" + "sports/home/upcoming.php";
    public static String liveScoreDetailsUrl = "https://scores.example/" + "sports/score-details/live.php";
    public static String scorecardUrl = "https://scores.example/" + "sports/score-details/scorecard.php";
    public static String pointsTableUrl = "https://scores.example/" + "sports/p-table/index.php";
    public static String pointsTableAllUrl = "https://scores.example/" + "sports/p-table/index-ptb.php";
    public static String singlePointsTableUrl = "https://scores.example/" + "sports/p-table/single-ptb.php";
    public static String newsUrl = "https://scores.example/sports/news/index.php";
    public static String newsDetailsUrl = "https://scores.example/" + "sports/news/dtls-news.php";
    /**
     * Batting and bowling records each have a .json and a .php endpoint.
     */
    public static String battingRecordsJsonUrl = "https://scores.example/" + "sports/record/batting.json";
    public static String bowlingRecordsJsonUrl = "https://scores.example/" + "sports/record/bowling.json";
    public static String battingRecordsUrl = "https://scores.example/" + "sports/record/batting.php";
    public static String bowlingRecordsUrl = "https://scores.example/" + "sports/record/bowling.php";
    /**
     * Rankings come as a men and a women set, each with batting, bowling, all-rounder and teams
     * endpoints.
     */
    public static String menBattingRankingUrl = "https://scores.example/" + "sports/ranking/men/batting.php";
    public static String menBowlingRankingUrl = "https://scores.example/" + "sports/ranking/men/bowling.php";
    public static String menAllRounderRankingUrl = "https://scores.example/" + "sports/ranking/men/all-rounder.php";
    public static String menTeamsRankingUrl = "https://scores.example/" + "sports/ranking/men/teams.php";
    public static String womenBattingRankingUrl = "https://scores.example/" + "sports/ranking/women/batting.php";
    public static String womenBowlingRankingUrl = "https://scores.example/" + "sports/ranking/women/bowling.php";
    public static String womenAllRounderRankingUrl = "https://scores.example/" + "sports/ranking/women/all-rounder.php";
    public static String womenTeamsRankingUrl = "https://scores.example/" + "sports/ranking/women/teams.php";
    public static String playerProfileUrl = "https://scores.example/" + "sports/ranking/profile.php";

    //Api Version 1
    public static String liveMatchesApiUrl ="https://scores.example/app"+"/api/v1/live_matches";

    public static String settingsApiUrl = "https://scores.example/app"+"/api/v1/settings";

    /**
     * Plain string values; nothing in this class reads or checks them.
     */
    public static String messagingSenderId = "123456789";
    public static String appKey = "YOUR_APP_KEY";

    /**
     * User-facing texts for missing connectivity.
     */
    public static String noInternetMessage = "No Internet Connection!";
    public static String mobileDataMessage = "You need to have Mobile Data or wifi to use this application!";


    /**
     * Like the server URLs above, this link uses https.
     */
    public static String privacyPolicyUrl = "https://pages.example/app/privacy.html";
    public static String supportEmail = "support@mail.example";
    /**
     * Holds a bare host with no scheme, unlike the https links above.
     */
    public static String facebookPageUrl = "www.facebook.com";
    public static String facebookPageId = "YOUR_FACEBOOK_ID";

}
