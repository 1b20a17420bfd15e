/*
 * Hands a ViewPager a list of fragments by position, plus an optional parallel list of titles. The
 * page count comes from the fragment list alone, so the titles may be shorter or absent.
 */
package com.lp.libcomm.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments; with titles, page i is titled titles.get(i) (read by tab bars set
 * up with setupWithViewPager).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is held as passed in, not copied, so later changes to it show up in getCount and
     * getItem.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A short title list is allowed: with 3 fragments and 2 titles, page 2 gets the superclass
        // title (null for PagerAdapter's default) instead of an index error.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
