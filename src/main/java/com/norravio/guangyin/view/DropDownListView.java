/*
 * Adds no behaviour to ListView. Only the two-argument constructor exists, so it is meant to be
 * inflated from layout XML.
 */
package com.norravio.guangyin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat message list. Older messages are loaded through ChatHeaderView above it.
 */
public class DropDownListView extends ListView {

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
