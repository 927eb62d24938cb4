/*
 * On a swipe, marks the load manual, counts it, stops auto refresh and loads at once; the response
 * then sets autoRefreshOn from the match status.
 */
package app.news.score;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveScoreFragment owner;

    public SwipeRefreshListener(LiveScoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.manualRefresh = true;
        owner.refreshCount++;
        owner.autoRefreshOn = false;
        owner.loadScores();
    }
}
