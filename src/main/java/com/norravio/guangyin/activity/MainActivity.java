/*
 * Hosts the app's five main pages in a non-sliding pager switched by a bottom bar, and shows an
 * unread-message badge. The badge's visibility comes from a database count of unread messages. The
 * count is taken on a worker thread at start-up, after each one-to-one "chat_msg" event posted by
 * TestBean, and on a "chatNum" signal, and the view change is posted back through the application
 * handler. Start-up also asks for a fixed set of runtime permissions and asks again when they are
 * refused. A double back press exits the app.
 */
package com.norravio.guangyin.activity;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.utils.PermissionUtils;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.bean.ChatEvent;
import com.norravio.guangyin.fragment.CommodityFragment;
import com.norravio.guangyin.fragment.HomeFragment;
import com.norravio.guangyin.fragment.MessageFragment;
import com.norravio.guangyin.fragment.MineFragment;
import com.norravio.guangyin.fragment.ShoppingCarFragment;
import com.norravio.guangyin.utils.GreenDaoUtils;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.UpdateAppManager;
import com.norravio.guangyin.view.NoSlideViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;
    @BindView(R.id.m_home_iv)
    AppCompatImageView mHomeIv;
    @BindView(R.id.m_home_tv)
    TextView mHomeTv;
    @BindView(R.id.m_home_ll)
    LinearLayout mHomeLl;
    @BindView(R.id.m_commodity_iv)
    AppCompatImageView mCommodityIv;
    @BindView(R.id.m_commodity_tv)
    TextView mCommodityTv;
    @BindView(R.id.m_commodity_ll)
    LinearLayout mCommodityLl;
    @BindView(R.id.m_message_iv)
    AppCompatImageView mMessageIv;
    @BindView(R.id.m_message_tv)
    TextView mMessageTv;
    @BindView(R.id.m_message_ll)
    LinearLayout mMessageLl;
    @BindView(R.id.m_shopping_car_iv)
    AppCompatImageView mShoppingCarIv;
    @BindView(R.id.m_shopping_car_tv)
    TextView mShoppingCarTv;
    @BindView(R.id.m_shopping_car_ll)
    LinearLayout mShoppingCarLl;
    @BindView(R.id.m_mine_iv)
    AppCompatImageView mMineIv;
    @BindView(R.id.m_mine_tv)
    TextView mMineTv;
    @BindView(R.id.m_mine_ll)
    LinearLayout mMineLl;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.m_all_chat_count_tv)
    TextView mAllChatCountTv;
    PagerAdapter pagerAdapter;
    /**
     * The list is shared with PagerAdapter by reference through setFragments.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * 所有未读消息
     */
    private int mAllNoneReadNum;
    /**
     * Permission results are matched against this code, and results for any other request are
     * ignored.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    /**
     * The same array is used for the first check, for each new request and for reading the
     * results.
     */
    private static final String[] requestPermissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The order of this list sets the page indexes 0 to 4 that showView and the bottom-bar
        // clicks depend on.
        mFragments.add(new HomeFragment());
        mFragments.add(new CommodityFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new ShoppingCarFragment());
        mFragments.add(new MineFragment());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(mFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, here 5, keeps every tab's fragment alive instead of
        // recreating pages as the user switches.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0);
        // Permissions are checked before the update manager is started.
        initPermission();
        new UpdateAppManager(this, 1).getUpdateMsg();
    }

    @Override
    public void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The count is read from the database off the main thread. Only the visibility
                // change is posted through the application handler.
                int allNoneReadNum = GreenDaoUtils.getAllNoneReadNum();
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Only visibility is toggled, and the number itself is never written to
                        // the badge.
                        if (allNoneReadNum > 0) {
                            mAllChatCountTv.setVisibility(View.VISIBLE);
                        } else {
                            mAllChatCountTv.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }

    @Subscribe(tags = {@Tag("chat_msg")}, thread = EventThread.MAIN_THREAD)
    public void receiveMessage(ChatEvent chatEvent) {
        LogUtil.d(this, "收到消息了");
        // Only one-to-one events trigger a recount. TestBean posts group messages with chatType
        // "group", which leave the badge unchanged.
        if (chatEvent.chatType.equals("chat")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mAllNoneReadNum = GreenDaoUtils.getAllNoneReadNum();
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAllNoneReadNum > 0) {
                                mAllChatCountTv.setVisibility(View.VISIBLE);
                            } else {
                                mAllChatCountTv.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }).start();
        }
    }


    @Subscribe(tags = {@Tag("chat_num")}, thread = EventThread.MAIN_THREAD)
    public void refreshNum(String num) {
        // Other strings posted on "chat_num" are ignored.
        if (num.equals("chatNum")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mAllNoneReadNum = GreenDaoUtils.getAllNoneReadNum();
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAllNoneReadNum > 0) {
                                mAllChatCountTv.setVisibility(View.VISIBLE);
                            } else {
                                mAllChatCountTv.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @OnClick({R.id.m_home_ll, R.id.m_commodity_ll, R.id.m_message_ll, R.id.m_shopping_car_ll, R.id.m_mine_ll})
    public void onViewClicked(View view) {
        // Every tab except Messages also posts a tag that asks its page to reload. The message tab
        // only switches pages.
        switch (view.getId()) {
            case R.id.m_home_ll:
                showView(0);
                RxBus.get().post("REFRESH_HOME", "Refresh_Home");
                break;
            case R.id.m_commodity_ll:
                showView(1);
                RxBus.get().post("REQUEST_COMMODITY", "Request_Commodity");
                break;
            case R.id.m_message_ll:
                showView(2);
                break;
            case R.id.m_shopping_car_ll:
                showView(3);
                RxBus.get().post("REQUEST_SHOPPING_CAR", "Request_Shopping_Car");
                break;
            case R.id.m_mine_ll:
                showView(4);
                RxBus.get().post("REQUEST_USER_INFO", "Request_User_Info");
                break;
        }
    }

    public void showView(int pos) {
        // All labels get the same color whichever tab is chosen, so only the icon marks the
        // selection. For pos 2, the message icon is checked and the other four icons are normal.
        mHomeTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mHomeIv.setImageResource(pos == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_normal);
        mCommodityTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mCommodityIv.setImageResource(pos == 1 ? R.mipmap.icon_commodity_checked : R.mipmap.icon_commodity_normal);
        mMessageTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mMessageIv.setImageResource(pos == 2 ? R.mipmap.icon_message_checked : R.mipmap.icon_message_normal);
        mShoppingCarTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mShoppingCarIv.setImageResource(pos == 3 ? R.mipmap.icon_shopping_car_checked : R.mipmap.icon_shopping_car_normal);
        mMineTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mMineIv.setImageResource(pos == 4 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_normal);
        // Passing false switches the page without the scroll animation.
        viewPager.setCurrentItem(pos, false);
    }

    private void initPermission() {
        // Any refusal, with or without the don't-ask-again flag, leads straight to a new request
        // for the whole array. When every permission is already held, nothing happens.
        PermissionUtils.checkMorePermissions(this, requestPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                PermissionUtils.requestMorePermissions(MainActivity.this, requestPermissions, REQUEST_CODE_PERMISSIONS);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(MainActivity.this, requestPermissions, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            PermissionUtils.onRequestMorePermissionsResult(this, requestPermissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {

                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // A plain refusal runs the check again, which asks again. A refusal with
                    // don't-ask-again instead opens the app-settings dialog.
                    initPermission();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.showToAppSettingDialog(MainActivity.this);
                }
            });
        }
    }

    /**
     * The adapter serves the activity's fragment list in order. Page titles are empty strings
     * because the bottom bar, not a tab strip, labels the pages.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // The adapter keeps the caller's list itself, so getItem and getCount follow any later
            // change made to it.
            this.mFragments = fragments;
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
            return "";
        }
    }

    /**
     * This holds the time in milliseconds of the last back press that showed the prompt, and it
     * stays 0 until the first press.
     */
    private long time;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // For example, a first press at t stores t and shows the toast. A press at t+1500 is
        // within 2000 ms, so the activity finishes. A press at t+2500 would instead store the new
        // time and show the prompt again.
        if (time == 0 || (now - time) > 2000) {
            time = now;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();//若第一次点击或两次点击时间差大于2000ms  提示退出
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
