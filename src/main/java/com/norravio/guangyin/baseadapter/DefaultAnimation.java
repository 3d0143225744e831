/*
 * Fades in the last two rows of a CommonListViewAdapter whenever they are bound, so appended rows
 * appear gradually. Position count-2 fades over 250 ms at once; position count-1 waits 200 ms,
 * then fades over 200 ms.
 */
package com.norravio.guangyin.baseadapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class DefaultAnimation implements CommonListViewAdapter.OnAdapterAnimationListener {
    @Override
    public void onAnim(CommonListViewAdapter adapter, int position, View itemView, ViewGroup parent) {
        int intervalTime = 250;//item添加时间
        // 倒数第二个item淡入
        if (adapter.getCount() - 2 > -1 && position == adapter.getCount() - 2) {
            AnimationSet set = new AnimationSet(false);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            //效果时间
            animation.setDuration(intervalTime);
            set.addAnimation(animation);
            itemView.startAnimation(set);
        }

        // 最后一个item延迟淡入
        if (position == adapter.getCount() - 1) {
            AnimationSet set = new AnimationSet(false);
            //间隔时间
            set.setStartOffset(200);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            //效果时间
            animation.setDuration(200);
            set.addAnimation(animation);
            itemView.startAnimation(set);
        }
    }
}
