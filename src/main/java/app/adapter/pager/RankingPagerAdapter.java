/*
 * Overrides only the page url of the parent pager, so page count, fragments and titles come from
 * the parent while each position maps to a women's ranking url.
 */
package app.adapter.pager;

import androidx.fragment.app.FragmentManager;

import app.config.AppUrls;

/**
 * Women's ranking pages: the men's pages and titles, with the women's urls.
 */
public class RankingPagerAdapter extends com.elledex.onecricket.adapter.ranking.RankingPagerAdapter {

    public RankingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public String pageUrl(int position) {
        // Positions 0 to 2 pick batting, bowling and all-rounder; any other position, including
        // one past the end or a negative one, falls to the teams url.
        switch (position) {
            case 0:
                return AppUrls.womenBattingRankingUrl;
            case 1:
                return AppUrls.womenBowlingRankingUrl;
            case 2:
                return AppUrls.womenAllRounderRankingUrl;
            default:
                return AppUrls.womenTeamsRankingUrl;
        }
    }
}
