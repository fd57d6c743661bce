/*
 * Provides a ViewPager with a fixed set of fragments and their tab titles. Both come from lists
 * passed in by the caller and are looked up by page position.
 */
package com.teldatro.server.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;                        //fragment列表
    private ArrayList<String> mTopTabTitle;            //顶部tab标题列表

    /**
     * Both lists are kept by reference, so the caller owns them.
     */
    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, ArrayList<String> mTopTabTitle) {
        super(fm);
        this.mFragments = mFragments;
        this.mTopTabTitle = mTopTabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * The page count comes from the title list, while getItem indexes the fragment list. The two
     * lists must be the same length, or getItem will index past the end of the fragment list.
     */
    @Override
    public int getCount() {
        //显示count个页面
        return mTopTabTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTopTabTitle.get(position);
    }

}
