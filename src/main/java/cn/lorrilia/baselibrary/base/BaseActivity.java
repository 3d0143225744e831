/*
 * Base screen that adapts screen density to a 750-px design width, inflates the subclass layout
 * and binds it with ButterKnife. Unless showTitleBar() returns false, it also wires a shared title
 * bar whose back button hides the keyboard and then finishes. Subclasses supply getLayoutResId()
 * and initTitleBar(); initTitleBar() runs after the title views are looked up, so the setTitle,
 * setRight* and setBackgroundDrawable helpers work from there on. Every ACTION_DOWN goes through a
 * process-wide throttle that drops touches arriving within 500 ms of the previous one.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.lorrilia.baselibrary.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every BaseActivity instance: a tap on one screen can throttle the
     * next tap on any other screen.
     */
    private static long lastClickTime;
    public LinearLayout mBack;
    public LinearLayout mRight;
    public ImageView mIvRight;
    public TextView mTitle;
    public TextView mTvRight;
    public Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is adapted before setContentView, so the inflated views are sized against the
        // 750-px design width.
        int pxWidth = 750;
        ScreenUtils.adaptScreen4HorizontalSlide(this, pxWidth);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // When the title bar is off, these fields stay null and the title helpers below would
        // throw if called.
        if (showTitleBar()) {
            mBack = findViewById(R.id.ll_back);
            mTitle = findViewById(R.id.tv_title);
            mRight = findViewById(R.id.ll_right);
            mTvRight = findViewById(R.id.tv_right);
            mIvRight = findViewById(R.id.iv_right);
            mToolbar = findViewById(R.id.toolBar);
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (KeyboardUtils.isSoftInputVisible(BaseActivity.this)) {
                        KeyboardUtils.hideSoftInput(BaseActivity.this);
                    }
                    finish();
                }
            });
            if (isHideLeft()) {
                mBack.setVisibility(View.GONE);
            }
            // Called last, so subclasses see the looked-up views and the back button's final
            // visibility.
            initTitleBar();
        }
    }

    protected boolean isHideLeft() {
        return false;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 设置右侧标题
     *
     * @param title
     * @param onRightClickListener
     */
    protected void setRightTitle(String title, final OnRightClickListener onRightClickListener) {
        mTvRight.setText(title);
        mRight.setVisibility(View.VISIBLE);
        mRight.setClickable(true);
        mRight.setFocusable(true);
        mTvRight.setVisibility(View.VISIBLE);
        // This replaces any listener set by setRightImage, so whichever helper was called last
        // owns the right-side click.
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClickListener.onRightClickListener();
            }
        });
    }

    /**
     * 设置右侧图片
     *
     * @param imageResource
     * @param onRightClickListener
     */
    protected void setRightImage(int imageResource, final OnRightClickListener onRightClickListener) {
        mIvRight.setImageResource(imageResource);
        mRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClickListener.onRightClickListener();
            }
        });
    }

    /**
     * 设置头部背景
     *
     * @param background
     */
    protected void setBackgroundDrawable(int background) {
        mToolbar.setBackgroundResource(background);
    }

    /**
     * 右侧楚单击接口
     */
    public interface OnRightClickListener {
        void onRightClickListener();
    }

    /**
     * @return true表示拦截事件，false表示没有拦截事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked; when it is swallowed, the later events of that gesture
        // still reach the views without a preceding down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long sinceLastClick = currentTime - lastClickTime;
        // The timestamp is updated even when a touch is rejected, so steady tapping keeps being
        // dropped. For example, downs at 1000, 1300 and 1700 ms give gaps of 300 and 400 and are
        // all swallowed, while a down at 2300 ms (gap 600) passes. A negative gap, from a clock
        // set backwards, counts as a normal tap.
        lastClickTime = currentTime;
        if (sinceLastClick >= 0 && sinceLastClick <= 500) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    /**
     * 初始化标题文本信息
     */
    protected abstract void initTitleBar();

    /**
     * 是否显示顶部标题
     *
     * @return
     */
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * 是否启用event事件
     *
     * @return
     */
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * layout界面
     *
     * @return
     */
    protected abstract int getLayoutResId();

    @Override
    protected void onDestroy() {
        // fix the IMM leak, do that before super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this);
        super.onDestroy();
    }
}
