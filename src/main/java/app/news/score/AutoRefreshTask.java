/*
 * Runs as a repeating tick on the owner's handler: it marks the load automatic, loads only while
 * autoRefreshOn holds, counts the tick and reposts itself 5 s later.
 */
package app.news.score;

public class AutoRefreshTask implements Runnable {
    public final LiveScoreFragment owner;

    public AutoRefreshTask(LiveScoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manualRefresh = false;
        if (owner.autoRefreshOn) {
            owner.loadScores();
        }
        owner.refreshCount++;
        owner.handler.postDelayed(this, 5000L);
    }
}
