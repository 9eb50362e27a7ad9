/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.ixlefen.shell.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixlefen.shell.comm.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count is the list size; the list is held as given, not copied.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and getCount minus 1.
        return fragments == null ? null : fragments.get(position);
    }
}
