/*
 * Exercises the news screens: CricketNewsActivity's list opening DetailsNewsViewActivity with the
 * server's paragraphs, and the mapping from each Volley error type to its message in two error
 * listeners. It also checks how the article screen handles an article the server does not know.
 * setUp starts StandInServer, creates Picasso's provider by hand and turns banner ads on through
 * preferences before any activity is built.
 */
package com.elledex.onecricket.View;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.elledex.onecricket.R;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.StandInServer;
import app.callback.CricketNewsErrorListener;
import app.cricket.fragments.NewsErrorListener;
import app.cricket.fragments.NewsFragment;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // a device creates the manifest's providers at start, Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICKET-EXTRA", Context.MODE_PRIVATE).edit()
                .putString("adsControl", "2").putString("banner", "banner-unit").apply();
    }

    @Test
    public void aNewsRowOpensItsArticleWithTheServersParagraphs() throws Exception {
        CricketNewsActivity news = Robolectric.setupActivity(CricketNewsActivity.class);
        // The first row must have a view holder before it can be clicked, which also means the
        // list was fetched and laid out.
        StandInServer.waitFor(() -> news.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("banner-unit", ((AdView) news.bannerContainer.getChildAt(0)).getAdUnitId());
        news.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        // The row's intent carries the article address under news_url, which the article screen
        // then fetches.
        assertEquals("http://news.example/story/gill-hundred-melbourne", open.getStringExtra("news_url"));

        DetailsNewsViewActivity article = Robolectric.buildActivity(DetailsNewsViewActivity.class, open).setup().get();
        StandInServer.waitFor(() -> article.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The date shows with its time and zone cut off and a trailing space left. The intro is
        // the list row's description, passed along with the intent.
        assertEquals("Wed, 16 Dec 2026 ", article.dateView.getText().toString());
        assertEquals(news.newsList.get(0).description, article.introView.getText().toString());
        assertEquals(2, article.details.size());
        TextView paragraph = article.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.newsParagraph);
        // Row 0's paragraph view must hold the first detail's text, so the adapter binds details
        // in order.
        assertEquals(article.details.get(0).description, paragraph.getText().toString());
        assertEquals(View.GONE, article.progressBar.getVisibility());
    }

    @Test
    public void theErrorTextFollowsTheErrorsType() {
        CricketNewsActivity screen = Robolectric.setupActivity(CricketNewsActivity.class);
        // The fragment is never attached; its progressBar and errorText are pointed at the
        // activity's views so NewsErrorListener can run without a host.
        NewsFragment tab = new NewsFragment();
        tab.progressBar = screen.progressBar;
        tab.errorText = screen.errorView;
        VolleyError[] errors = {new NetworkError(), new NoConnectionError(), new ServerError(), new AuthFailureError(),
                new ParseError(), new TimeoutError(), new VolleyError()};
        // Texts pair with errors by index. NoConnectionError is a NetworkError in Volley and gets
        // the same message, and a plain VolleyError leaves the text empty.
        String[] texts = {"Cannot connect to Internet...Please check your connection!",
                "Cannot connect to Internet...Please check your connection!",
                "The server could not be found. Please try again after some time!!", "Auth Fail Error!",
                "Parsing error! Please try again after some time!!",
                "Connection TimeOut! Please check your internet connection.", ""};
        for (int i = 0; i < errors.length; i++) {
            new CricketNewsErrorListener(screen).onErrorResponse(errors[i]);
            assertEquals(texts[i], screen.errorView.getText().toString());
            // tab.errorText is the same view as screen.errorView, so it is reset here to make the
            // next check prove that NewsErrorListener wrote its own text.
            screen.errorView.setText("-");
            new NewsErrorListener(tab).onErrorResponse(errors[i]);
            assertEquals(texts[i], tab.errorText.getText().toString());
        }
        // Checked once after the loop: even the last, empty-text error must leave the view
        // visible.
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());
    }

    @Test
    public void anArticleTheServerDoesNotKnowToastsTheError() throws Exception {
        // The date extra shows the cut applied by the screen, where everything from the time
        // onward is dropped.
        Intent open = new Intent().putExtra("news_url", "http://news.example/story/unknown")
                .putExtra("date", "Mon, 14 Dec 2026 09:00 GMT").putExtra("intro", "-");
        DetailsNewsViewActivity article = Robolectric.buildActivity(DetailsNewsViewActivity.class, open).setup().get();
        // The progress bar going away marks the failed reply as handled; no detail rows are added.
        StandInServer.waitFor(() -> article.progressBar.getVisibility() == View.GONE);

        assertEquals("Mon, 14 Dec 2026 ", article.dateView.getText().toString());
        assertEquals("null", ShadowToast.getTextOfLatestToast());
        assertEquals(0, article.details.size());
    }
}
