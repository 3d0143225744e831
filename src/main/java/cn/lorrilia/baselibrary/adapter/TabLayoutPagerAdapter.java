/*
 * Supplies a pager's fragments and tab titles from two parallel collections given at construction;
 * the list sets the page count, so titles must have at least as many entries, or getPageTitle
 * throws for the extra pages.
 */
package cn.lorrilia.baselibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages for a TabLayout + ViewPager pair: page i is fragments.get(i) and its tab text titles[i].
 */
public class TabLayoutPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as passed in, so the caller's list is the one the pager reads.
     */
    private List<Fragment> mFragments;
    private String[] mTitles;

    public TabLayoutPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Pages are told of their visibility through setUserVisibleHint (see BaseLazyFragment).
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
