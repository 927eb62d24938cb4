/*
 * Two-page pager where each page is a RecordsCategoryFragment built from the batting or bowling
 * JSON url and a label.
 */
package app.adapter.records;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.config.AppUrls;
import app.cricket.fragments.RecordsCategoryFragment;

/**
 * Batting and bowling record categories, one page each.
 */
public class RecordsPagerAdapter extends FragmentPagerAdapter {

    public RecordsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the bowling page, and getCount keeps the pager to 0 and
        // 1. The label passed here matches getPageTitle for the same position.
        if (position == 0) {
            return RecordsCategoryFragment.newInstance(AppUrls.battingRecordsJsonUrl, "Batting");
        }
        return RecordsCategoryFragment.newInstance(AppUrls.bowlingRecordsJsonUrl, "Bowling");
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Batting" : "Bowling";
    }
}
