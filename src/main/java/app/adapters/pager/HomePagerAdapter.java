/*
 * Two-tab home pager: position 0 builds MyVideosFragment and every other position builds
 * NewsFragment, and the titles follow the same split.
 */
package app.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.fragments.MyVideosFragment;
import app.cricket.fragments.NewsFragment;

/**
 * Home pager: live videos first, then news.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so the fall-through branch only ever serves position 1.
        if (position == 0) {
            return new MyVideosFragment();
        }
        return new NewsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Live Videos";
        }
        return "News";
    }
}
