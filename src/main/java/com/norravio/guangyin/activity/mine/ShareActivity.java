/*
 * A static screen that shows a fixed title over a yellow background. Its layout views are assigned
 * by ShareActivity_ViewBinding, and initView styles them.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.utils.ConstantUtil;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @Override
    public int setLayout() {
        return R.layout.activity_share;
    }

    /**
     * Needs mRootCl and mTitleTv to be bound already, since it calls methods on both.
     */
    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mTitleTv.setText("分享");
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
    }
}
