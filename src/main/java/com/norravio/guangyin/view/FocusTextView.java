/*
 * Makes a TextView scroll its text endlessly on one line.
 */
package com.norravio.guangyin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line marquee that always scrolls: it reports itself focused.
 */
public class FocusTextView extends AppCompatTextView {

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 means the marquee repeats without limit.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView only runs a marquee while focused or selected, so always answering true keeps
        // it scrolling without taking real focus.
        return true;
    }
}
