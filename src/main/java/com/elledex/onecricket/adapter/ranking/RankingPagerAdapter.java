/*
 * Builds the four men's ranking pages of a view pager. Each page is a RankingListFragment created
 * with the url that pageUrl picks for its position. Titles follow the same position order. pageUrl
 * is public and not final, so a subclass can supply other urls while keeping the pages and titles.
 * Position 3 and anything beyond it fall to the default branch.
 */
package com.elledex.onecricket.adapter.ranking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.config.AppUrls;
import app.cricket.fragments.RankingListFragment;

/**
 * Men's ranking pages: batting, bowling, all-rounder and teams.
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {

    public RankingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return RankingListFragment.newInstance(pageUrl(position));
    }

    /**
     * The ranking url of a page; the women's adapter gives its own.
     */
    public String pageUrl(int position) {
        // Position 1, for example, yields menBowlingRankingUrl and the title "Bowling"; this
        // switch and the title switch must stay in step.
        switch (position) {
            case 0:
                return AppUrls.menBattingRankingUrl;
            case 1:
                return AppUrls.menBowlingRankingUrl;
            case 2:
                return AppUrls.menAllRounderRankingUrl;
            default:
                return AppUrls.menTeamsRankingUrl;
        }
    }

    @Override
    public int getCount() {
        // The count must match the number of distinct branches in both switches.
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
