/*
 * Base activity for a tab-and-pager screen with a fixed layout and a coloured status bar. onCreate
 * finds the tab and pager views and creates an empty fragment list. The subclass fills that list
 * in initFragments and supplies tab titles through initPageTitle. It then sets up an adapter from
 * both, keeps every page alive offscreen and links the tabs to the pager.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.adapter.TabLayoutPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerActivity extends BaseActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;


    RelativeLayout mRelativeLayout;
    /**
     * Created in onCreate right before initFragments; subclasses add their pages to it there.
     */
    protected List<Fragment> mFragmentList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pager_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).init();
        // Must come first because the pager and tab views it finds are used below.
        initView();
        mFragmentList = new ArrayList<>();
        initFragments();
        TabLayoutPagerAdapter pagerAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), mFragmentList, initPageTitle());
        mViewPager.setAdapter(pagerAdapter);
        // Using the fragment count as the limit keeps every page in memory; with 4 fragments all 4
        // stay alive and are never recreated on swipe.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mRelativeLayout = findViewById(R.id.relative_layout);
    }

    protected abstract void initFragments();

    protected abstract String[] initPageTitle();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
