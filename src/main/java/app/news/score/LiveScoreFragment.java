/*
 * Shows one match's scorecard from a JSON service and, with live scoring enabled, keeps it
 * current. onCreateView checks connectivity and SSL capture, binds views and gives four lists to
 * their adapters; when live it posts AutoRefreshTask and wires SwipeRefreshListener, else it loads
 * once with swipe off. loadScores posts the match address and key, then fills header, flags,
 * batting, bowling, partnership, commentary, recent balls and venue from the response in that
 * order. The flags manualRefresh and autoRefreshOn and the counter refreshCount are shared with
 * those two helpers and decide whether a tick loads, which spinner shows and which header views
 * update.
 */
package app.news.score;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.score.BatsmanAdapter;
import app.adapters.score.BowlerAdapter;
import app.adapters.score.CommentaryAdapter;
import app.adapters.score.RecentAdapter;
import app.config.AppUrls;
import app.config.CaptureDetector;
import app.config.ScoreSettings;
import app.model.sports.BatsmanItem;
import app.model.sports.MatchInfo;
import app.model.sports.PlayerInfo;
import app.model.sports.TeamName;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;

import com.elledex.onecricket.R;
import com.elledex.onecricket.utils.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreFragment extends Fragment {
    public View rootView;

    //Batsmen RecyclerView
    public LinearLayout liveStatusView;
    public RecyclerView batsmenRecycler;
    public BatsmanAdapter batsmenAdapter;
    public ArrayList<BatsmanItem> batsmenItems;
    //Bowlers RecyclerView
    public RecyclerView bowlersRecycler;
    public BowlerAdapter bowlersAdapter;
    public ArrayList<MatchInfo> bowlersItems;
    //Recent RecyclerView
    public RecyclerView recentRecycler;
    public RecentAdapter recentAdapter;
    public ArrayList<TeamName> recentItems;
    //Commentary RecyclerView
    public RecyclerView commentaryRecycler;
    public CommentaryAdapter commentaryAdapter;
    public ArrayList<PlayerInfo> commentaryItems;
    //Live Status
    public String scorePath;
    //UI Component
    public ImageView flag1, flag2;
    public TextView titleText, statusText, statusNoteText, recentLabel, commentaryLabel;
    public TextView team1Name, team1Score, team2Name, team2Score, venueText, tossText;
    public TextView partnershipText, runRateText, seriesText, liveStatusText;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    //Request Queue
    public RequestQueue requestQueue;
    //Live Score Details
    public boolean liveEnabled, manualRefresh = false, autoRefreshOn = false;

    //automatic refresh system
    public int refreshCount = 0;
    /**
     * Created when the fragment is constructed. onDestroyView() must remove its pending callbacks, or the task
     * keeps reposting itself.
     */
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_score, container, false);

        // Both conditions show the same noInternetMessage dialog. The early return leaves every
        // view, list, adapter and the request queue null, and no tick is posted, so loadScores is
        // never reached on this path.
        if (!NetworkHelper.isOnline(getContext()) || CaptureDetector.isSslCaptureDetected()) {
            showErrorDialog(AppUrls.noInternetMessage, AppUrls.mobileDataMessage);
            return rootView;
        }
        liveStatusView = rootView.findViewById(R.id.liveStatusView);
        //Initialization
        scorePath = ScoreSettings.matchPath;
        // Created only after the checks pass, which is why onDestroyView tests it for null before
        // cancelling.
        requestQueue = NetworkHelper.newRequestQueue(getContext());
        //Score UI Component
        titleText = rootView.findViewById(R.id.fragment_my_score_title);
        statusText = rootView.findViewById(R.id.fragment_my_score_status);
        team1Name = rootView.findViewById(R.id.fragment_my_score_teamName1);
        team1Score = rootView.findViewById(R.id.fragment_my_score_teamScore1);
        team2Name = rootView.findViewById(R.id.fragment_my_score_teamName2);
        team2Score = rootView.findViewById(R.id.fragment_my_score_teamScore2);
        statusNoteText = rootView.findViewById(R.id.fragment_my_score_status_note);
        flag1 = rootView.findViewById(R.id.fragment_my_score_image1);
        flag2 = rootView.findViewById(R.id.fragment_my_score_image2);

        //RecyclerView
        batsmenRecycler = rootView.findViewById(R.id.fragment_my_score_batsmen_recyclerview);
        bowlersRecycler = rootView.findViewById(R.id.fragment_my_score_bowlering_recyclerview);
        recentRecycler = rootView.findViewById(R.id.fragment_my_score_recent_recyclerview);
        commentaryRecycler = rootView.findViewById(R.id.fragment_my_score_commentaries_recyclerview);

        partnershipText = rootView.findViewById(R.id.fragment_my_score_current_partnership);
        runRateText = rootView.findViewById(R.id.fragment_my_score_crr);
        venueText = rootView.findViewById(R.id.fragment_my_score_venue);
        tossText = rootView.findViewById(R.id.fragment_my_score_toss);
        progressBar = rootView.findViewById(R.id.progressBar);

        NestedScrollView nestedScrollView = rootView.findViewById(R.id.fragment_my_score_main);

        //Series Name Initialize
        seriesText = rootView.findViewById(R.id.fragment_my_score_series_name);
        liveStatusText = rootView.findViewById(R.id.fragment_my_score_series_no_live);

        LinearLayout testingLayout = rootView.findViewById(R.id.testingLinear);
        refreshLayout = rootView.findViewById(R.id.fragment_my_score_refresh);
        //Commentary
        recentLabel = rootView.findViewById(R.id.fragment_my_score_recent_text);
        commentaryLabel = rootView.findViewById(R.id.fragment_my_score_commentaries_text);

        //Load Info
        Context context = getContext();

        //ArrayList Initialize
        batsmenItems = new ArrayList<>();
        bowlersItems = new ArrayList<>();
        recentItems = new ArrayList<>();
        commentaryItems = new ArrayList<>();

        batsmenAdapter = new BatsmanAdapter(batsmenItems, context);
        bowlersAdapter = new BowlerAdapter(bowlersItems, context);
        recentAdapter = new RecentAdapter(recentItems, context);
        commentaryAdapter = new CommentaryAdapter(commentaryItems, context);

        // setHasFixedSize tells each RecyclerView that item changes do not alter its own size, so
        // it can skip relaying itself out.
        batsmenRecycler.setHasFixedSize(true);
        bowlersRecycler.setHasFixedSize(true);
        recentRecycler.setHasFixedSize(true);
        commentaryRecycler.setHasFixedSize(true);

        batsmenRecycler.setLayoutManager(new LinearLayoutManager(context));
        bowlersRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Recent balls scroll sideways in one row; batting, bowling and commentary stack
        // vertically.
        recentRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        commentaryRecycler.setLayoutManager(new LinearLayoutManager(context));

        //Live Score Description
        liveEnabled = ScoreSettings.liveScoreEnabled;

        //Load Score Info
        autoRefreshOn = liveEnabled;
        // With live scoring, the first tick fires after 100 ms and then every 5 s; each tick
        // resets manualRefresh and loads only while autoRefreshOn holds, which the response sets
        // from the match status. Swipe refresh is wired only here. E.g. for a finished match the
        // first load sets autoRefreshOn false, and later ticks just count.
        if (autoRefreshOn) {
            handler.postDelayed(new AutoRefreshTask(this), 100);
            refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
            Toast.makeText(getContext(), "Live Score will be Auto-Refreshed. Enjoy", Toast.LENGTH_LONG).show();
        } else {
            // Without live scoring there is no tick, swipe is disabled and one load runs now, so
            // the screen stays a single snapshot of the match.
            refreshLayout.setEnabled(false);
            loadScores();
        }
        return rootView;
    }

    /**
     * Runnables posted with postDelayed carry what == 0, so this removes the queued
     * AutoRefreshTask. Without it, loads keep firing after the view is gone. Pending score
     * requests are cancelled too, so none answers into a detached fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop the pending auto-refresh callbacks
        handler.removeMessages(0);
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
        }
    }

    /**
     * Expects onCreateView to have passed its checks, since it touches views, lists and adapters
     * without null checks. Batting, bowling and commentary are emptied and redrawn before the
     * request goes out, so those lists show nothing until the response arrives; recent balls are
     * cleared only in the response. The progress bar shows for automatic and first loads and is
     * hidden again for swipes.
     */
    public final void loadScores() {
        progressBar.setVisibility(View.VISIBLE);
        batsmenItems.clear();
        bowlersItems.clear();
        commentaryItems.clear();
        batsmenAdapter.notifyDataSetChanged();
        bowlersAdapter.notifyDataSetChanged();
        commentaryAdapter.notifyDataSetChanged();

        // refreshCount is still 0 only on the first load, since AutoRefreshTask increments after
        // calling loadScores and the non-live path never increments; the swipe layout is hidden
        // for that load and shown again only at the end of a full parse.
        if (refreshCount == 0) {
            refreshLayout.setVisibility(View.GONE);
        }

        // A swipe has the layout's own refresh spinner, so the bar made visible above is hidden
        // again for manual loads.
        if (manualRefresh) {
            progressBar.setVisibility(View.GONE);
        }

        // The service receives the page address in the JSON body; the request URL is always
        // AppUrls.liveScoreDetailsUrl.
        String url = "https://www.cricketworld.com" + scorePath;
        // Checked after clearing, so with no activity the lists stay empty and no request is sent.
        if (getActivity() == null) return;
        JSONObject jsonObject = new JSONObject();
        // A failing put is only printed, and the request is sent with whatever the object holds.
        try {
            jsonObject.put("url", url);
            jsonObject.put("key", AppUrls.messagingSenderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest scoreRequest = new JsonObjectRequest(
                Request.Method.POST,
                AppUrls.liveScoreDetailsUrl,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Recent balls are cleared here, unlike the other lists, so the old
                            // row stays on screen while the request is in flight.
                            recentItems.clear();
                            recentAdapter.notifyDataSetChanged();
                            String title, status, image1, shortName1, teamScore1, image2, shortName2, teamScore2, status_note, seriesName;
                            //Now Score Info
                            JSONObject scorecard = response.getJSONObject("scorecard");
                            // Html.fromHtml decodes markup and String.valueOf keeps only the
                            // characters, e.g. "A &amp; B" becomes "A & B" with any styling
                            // dropped.
                            title = String.valueOf(Html.fromHtml(scorecard.getString("title")));
                            status = scorecard.getString("status");
                            image1 = scorecard.getString("image1");
                            shortName1 = scorecard.getString("shortName1");
                            teamScore1 = String.valueOf(Html.fromHtml(scorecard.getString("teamScore1")));
                            image2 = scorecard.getString("image2");
                            shortName2 = scorecard.getString("shortName2");
                            teamScore2 = String.valueOf(Html.fromHtml(scorecard.getString("teamScore2")));
                            status_note = scorecard.getString("status_note");
                            seriesName = scorecard.getString("seriesName");
                            seriesName = String.valueOf(Html.fromHtml(seriesName));

                            // refreshCount counts ticks and swipes whether or not they loaded, so
                            // title, team names and series update only for counts 0 to 9; from the
                            // tenth on they keep their last values while status, scores and flags
                            // still update.
                            if (refreshCount < 10) {
                                titleText.setText(title);
                                //Load ScoreCard
                                team1Name.setText(shortName1);
                                team2Name.setText(shortName2);
                                //Series Name
                                seriesText.setText(seriesName);
                            }
                            // Written outside the activity check, so status updates even when the
                            // rest of this response is skipped.
                            statusText.setText(status);

                            // The result of getActivity() is checked again here because the response can
                            // arrive after the check made before sending.
                            if (getActivity() != null) {
                                // Each flag shows the flag drawable as a placeholder until Glide
                                // loads the image URL into it.
                                Glide.with(getContext())
                                        .load(image1)
                                        .placeholder(R.drawable.flag)
                                        .into(flag1);
                                Glide.with(getContext())
                                        .load(image2)
                                        .placeholder(R.drawable.flag)
                                        .into(flag2);
                                team1Score.setText(teamScore1);
                                team2Score.setText(teamScore2);
                                statusNoteText.setText(status_note);

                                //Selected Text Enable
                                seriesText.setSelected(true);

                                // Only the exact text "Live" gives a red band; any other status,
                                // e.g. "Stumps", is shown as is on dark blue and turns
                                // autoRefreshOn off, so ticks stop loading unless a later step
                                // sets it back.
                                if (status.equals("Live")) {
                                    liveStatusView.setBackgroundColor(Color.RED);
                                    liveStatusText.setText("Live");
                                } else {
                                    liveStatusView.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                                    liveStatusText.setText(status);
                                    autoRefreshOn = false;
                                }

                                // A missing "batting" array throws into the catch after the
                                // header, flags and band above are already drawn.
                                JSONArray battingJsonArray = response.getJSONArray("batting");
                                String batsmen, r, b, fourS, sixS, sR;
                                // Each batting object must hold batsmen, r, b, 4s, 6s and sr;
                                // values stay strings and are appended in array order.
                                for (int i = 0; i < battingJsonArray.length(); i++) {
                                    JSONObject object = battingJsonArray.getJSONObject(i);
                                    batsmen = object.getString("batsmen");
                                    r = object.getString("r");
                                    b = object.getString("b");
                                    fourS = object.getString("4s");
                                    sixS = object.getString("6s");
                                    sR = object.getString("sr");
                                    batsmenItems.add(new BatsmanItem(batsmen, r, b, fourS, sixS, sR));
                                }

                                //if for no player in battingAvg
                                if (battingJsonArray.length() == 0) {
                                    // An empty batting array yields one row named "Player" with
                                    // zeros, so after a full parse the batting list is never
                                    // empty.
                                    batsmenItems.add(new BatsmanItem("Player", "0",
                                            "0", "0", "0",
                                            "0"));
                                }
                                // setAdapter runs on every response but always receives the same
                                // adapter instance.
                                batsmenRecycler.setAdapter(batsmenAdapter);
                                batsmenAdapter.notifyDataSetChanged();
                                //Bowler Data

                                JSONArray jsonArrayBowlering = response.getJSONArray("bowlerling");
                                String bowlerName, o, me, run, w, econ;

                                // Reads the "bowlerling" array; each entry needs bowlerName, o, m,
                                // r, w and econ, with r held as runs.
                                for (int i = 0; i < jsonArrayBowlering.length(); i++) {
                                    JSONObject object = jsonArrayBowlering.getJSONObject(i);
                                    bowlerName = object.getString("bowlerName");
                                    o = object.getString("o");
                                    me = object.getString("m");
                                    run = object.getString("r");
                                    w = object.getString("w");
                                    econ = object.getString("econ");

                                    bowlersItems.add(new MatchInfo(bowlerName, o, me, run, w, econ));
                                }
                                //if for no player in bowlerling
                                if (jsonArrayBowlering.length() == 0) {
                                    // As with batting, an empty array is shown as one zero row
                                    // named "Player".
                                    bowlersItems.add(new MatchInfo("Player", "0",
                                            "0", "0", "0",
                                            "0"));
                                }

                                bowlersRecycler.setAdapter(bowlersAdapter);
                                bowlersAdapter.notifyDataSetChanged();

                                // Tested on the raw arrays, not the lists, because the lists
                                // always hold at least the placeholder row; the band and its text
                                // are hidden only when both arrays are empty.
                                if (battingJsonArray.length() == 0 &&
                                        jsonArrayBowlering.length() == 0) {
                                    liveStatusView.setVisibility(View.GONE);
                                    liveStatusText.setVisibility(View.GONE);
                                } else {
                                    liveStatusView.setVisibility(View.VISIBLE);
                                    liveStatusText.setVisibility(View.VISIBLE);

                                    // Repeats the colour and text choice above so a band made
                                    // visible here shows the current status; a non-live status
                                    // again turns autoRefreshOn off.
                                    if (status.equals("Live")) {
                                        liveStatusView.setBackgroundColor(Color.RED);
                                        liveStatusText.setText("Live");
                                    } else {
                                        liveStatusView.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                                        liveStatusText.setText(status);
                                        autoRefreshOn = false;
                                    }
                                }
                                //matchDetails
                                JSONObject basicInfo = response.getJSONObject("basic_info");
                                String partnerShip = basicInfo.getString("current_partnership");
                                String crr = basicInfo.getString("crr");
                                // The partnership is shown only alongside the run rate: a crr that
                                // is empty or the literal text "null" blanks both.
                                if (crr.equals("null") || crr.isEmpty()) {
                                    partnershipText.setText("");
                                    runRateText.setText("");
                                } else {
                                    partnershipText.setText(partnerShip);
                                    runRateText.setText(crr);
                                }
                                String score, overboll, text1;
                                //Commentary
                                JSONArray commentaryArray = response.getJSONArray("commentaries_info");
                                for (int i = 0; i < commentaryArray.length(); i++) {
                                    JSONObject commentaryObj = commentaryArray.getJSONObject(i);
                                    score = commentaryObj.getString("score");
                                    overboll = commentaryObj.getString("ovb");
                                    text1 = commentaryObj.getString("text");

                                    commentaryItems.add(new PlayerInfo(score, overboll, text1));
                                }
                                commentaryRecycler.setAdapter(commentaryAdapter);
                                commentaryAdapter.notifyDataSetChanged();
                                // Commentary gets no placeholder row, so an empty array hides its
                                // heading instead.
                                if (commentaryItems.size() == 0) {
                                    commentaryLabel.setVisibility(View.GONE);
                                } else {
                                    commentaryLabel.setVisibility(View.VISIBLE);
                                }

                                //Recent Over
                                String recentBall;
                                // The recent list was cleared at the top of this response, so it
                                // holds only this response's balls.
                                JSONArray recentArray = response.getJSONArray("recent_info");
                                for (int i = 0; i < recentArray.length(); i++) {
                                    JSONObject object = recentArray.getJSONObject(i);
                                    recentBall = object.getString("rcnt");

                                    recentItems.add(new TeamName(recentBall));
                                }
                                recentRecycler.setAdapter(recentAdapter);
                                recentAdapter.notifyDataSetChanged();
                                // With no recent balls the heading is hidden as well.
                                if (recentItems.size() == 0) {
                                    recentLabel.setVisibility(View.GONE);
                                } else {
                                    recentLabel.setVisibility(View.VISIBLE);
                                }
                                //matchDetails
                                JSONObject matchInfo = response.getJSONObject("matchDtls_info");
                                String venue = matchInfo.getString("venue");
                                String toss = matchInfo.getString("toss");
                                venueText.setText("Venue: " + venue);
                                // Venue is shown with a label as plain text; toss is rendered from
                                // HTML with its styling kept.
                                tossText.setText(Html.fromHtml(toss));

                                //cancel animation animation
                                refreshLayout.setRefreshing(false);
                                // Reached only after every section parsed, so the swipe layout
                                // reappears and both spinners stop only on full success;
                                // autoRefreshOn then follows the status, overriding any earlier
                                // change in this response.
                                refreshLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                // Auto refresh goes on after a complete parse only while the match is live.
                                autoRefreshOn = status.equals("Live");

                                // Without live scoring the band is dark blue even for a "Live"
                                // status, though its text still reads "Live".
                                if (!liveEnabled) {
                                    liveStatusView.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure the progress bar and the swipe spinner are
                            // cleared and auto refresh stays on, so the next tick retries.
                            autoRefreshOn = true;
                            progressBar.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every request error is handled the same way: toast, back press on getActivity()
                        // when it is non-null, both loading views hidden, and auto refresh left on
                        // so ticks keep retrying.
                        error.printStackTrace();
                        Toast.makeText(getContext(), "Please try again. Thank you.", Toast.LENGTH_LONG).show();
                        //Request Focus at Home Fragment
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                        // After an error the swipe layout stays hidden until a later response
                        // parses fully.
                        refreshLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        autoRefreshOn = true;
                    }
                }
        );
        // The tag is what requestQueue.cancelAll(this) in onDestroyView matches against.
        scoreRequest.setTag(this);
        requestQueue.add(scoreRequest);
    }

    /**
     * Not cancelable, so OK is the only way out, and it calls finish() on getActivity().
     */
    public final void showErrorDialog(String title, String message) {
        //Load Dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
