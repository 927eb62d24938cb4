/*
 * Feeds a one-page view pager: every position yields a new PlayerProfileFragment, and both
 * getCount and the title fix the pager at that single page.
 */
package com.elledex.onecricket.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.fragments.PlayerProfileFragment;

/**
 * The player screen has a single "Profile" page.
 */
public class PlayerProfilePagerAdapter extends FragmentPagerAdapter {

    public PlayerProfilePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position yet,
        // so a new instance here is expected.
        return new PlayerProfileFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Profile";
    }
}
