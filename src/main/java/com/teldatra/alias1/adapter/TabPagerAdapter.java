/*
 * Supplies a ViewPager with the fragments the caller passes in and pairs each position with a
 * fixed tab title.
 */
package com.teldatra.alias1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Titles match fragments by index, and with five entries a position of five or more makes
     * getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = { "爆点问题", "售后"    , "游戏错误", "充值", "意见反馈"};
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
        return titles[position];
    }
}
