/*
 * Order list screen that builds five order fragments and pages between them with tabs. On every
 * later page change it posts a refresh event to the bus. TITLES, REFRESH and the fragments list
 * must stay in the same order, because one page position indexes all three.
 */
package com.norravio.guangyin.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.norravio.guangyin.BaseActivity;
import cn.lorrilia.baselibrary.adapter.TabLayoutPagerAdapter;
import com.norravio.guangyin.R;
import com.norravio.guangyin.fragment.mine.MineOrderAllFragment;
import com.norravio.guangyin.fragment.mine.MineOrderDoneFragment;
import com.norravio.guangyin.fragment.mine.MineOrderWaitDeliverFragment;
import com.norravio.guangyin.fragment.mine.MineOrderWaitPayFragment;
import com.norravio.guangyin.fragment.mine.MineOrderWaitReceiveFragment;
import com.norravio.guangyin.utils.ConstantUtil;

import java.util.ArrayList;

/**
 * 我的订单: five order tabs. The "index" extra (0 all .. 4 done, default 0) picks the first tab.
 */
public class MineOrderActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "待支付", "待发货", "待收货", "已完成"};
    /**
     * "REFRESH_ORDER" payloads, by tab: each tab fragment reloads on its own.
     */
    private static final String[] REFRESH = {"Refresh_Order_All", "Refresh_Order_Wait_Pay",
            "Refresh_Order_Wait_Deliver", "Refresh_Order_Wait_Receive", "Refresh_Order_Done"};

    @Override
    public int setLayout() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initView() {
        LinearLayout rootCl = findViewById(R.id.m_root_cl);
        TextView titleTv = findViewById(R.id.m_title_tv);
        TabLayout tabLayout = findViewById(R.id.m_tab_layout_tl);
        ViewPager viewPager = findViewById(R.id.viewPager);
        ConstantUtil.setStatusBar(this, rootCl);
        rootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        titleTv.setText("我的订单");
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineOrderAllFragment());
        fragments.add(new MineOrderWaitPayFragment());
        fragments.add(new MineOrderWaitDeliverFragment());
        fragments.add(new MineOrderWaitReceiveFragment());
        fragments.add(new MineOrderDoneFragment());
        // Calling setupWithViewPager before setAdapter works because the tab layout follows the
        // pager's adapter changes and builds its tabs once the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabLayoutPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // A limit of five keeps every page alive, so each fragment is created once and is not
        // destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        // This is set before the listener is added, so the starting tab posts no refresh.
        // ViewPager clamps an out-of-range index; for example, 7 becomes 4.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        // Every tab loads once when created; a later switch to a tab reloads it, so a change made
        // in another tab (cancel, confirm receipt) shows up.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position runs from 0 to 4 and picks the payload. For example, moving to 待收货 at
                // position 3 posts "Refresh_Order_Wait_Receive" under the "REFRESH_ORDER" tag.
                RxBus.get().post("REFRESH_ORDER", REFRESH[position]);
            }
        });
    }
}
