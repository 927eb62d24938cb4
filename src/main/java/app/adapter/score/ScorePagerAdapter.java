/*
 * Fixed one-page pager: the count is 1, and both getItem and getPageTitle ignore the position, so
 * any index gives the same page and title.
 */
package app.adapter.score;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.news.score.LiveScoreFragment;

/**
 * Score pager: a single live score page.
 */
public class ScorePagerAdapter extends FragmentPagerAdapter {

    public ScorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh instance is fine here because FragmentPagerAdapter asks for a page only when its
        // manager holds none for that position.
        return new LiveScoreFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Live";
    }
}
