package app.cricket.fragments;

import app.adapters.LiveMatchAdapter;

/**
 * Click handler given to LiveMatchAdapter. It keeps the owning MyVideosFragment.
 */
public class MatchClickListener implements LiveMatchAdapter.ItemClickListener {
    public final MyVideosFragment owner;

    public MatchClickListener(MyVideosFragment owner)
    {
        this.owner = owner;
    }
}
