/*
 * Pager adapter over fragment and title lists that callers replace whole. setFragments redraws the
 * pager, and POSITION_NONE makes every page be rebuilt so that new fragments show.
 */
package com.teldatra.alias1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, with titles for a TabLayout; the lists can be replaced at any time.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        // Does not notify, so new titles show only when the pager next asks for them.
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of the title list get no title: with 3 fragments and 2 titles, page 2
        // has none.
        return position < titles.size() ? titles.get(position) : null;
    }
}
