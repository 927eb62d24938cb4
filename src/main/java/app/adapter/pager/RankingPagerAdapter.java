package app.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.config.AppUrls;
import app.cricket.fragments.RankingListFragment;

/**
 * Women's ranking pages: batting, bowling, all-rounder and teams.
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {

    public RankingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return RankingListFragment.newInstance(AppUrls.womenBattingRankingUrl);
            case 1:
                return RankingListFragment.newInstance(AppUrls.womenBowlingRankingUrl);
            case 2:
                return RankingListFragment.newInstance(AppUrls.womenAllRounderRankingUrl);
            default:
                return RankingListFragment.newInstance(AppUrls.womenTeamsRankingUrl);
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Batting";
            case 1:
                return "Bowling";
            case 2:
                return "All-Rounder";
            default:
                return "Teams";
        }
    }
}
