/*
 * Pairs one data entity with the layout, view type and holder logic for its list row;
 * CommonListViewAdapter calls getLayoutId, initViewHolder and initView once per inflated row, then
 * updateView on every bind.
 */
package com.norravio.guangyin.baseadapter;

import android.view.View;

public abstract class AbsCommonItem<T extends OnDataEntityListener, V extends OnAbsViewHolderListener> {
    /**
     * 实体类
     */
    private T entity;

    public AbsCommonItem(T entity) {
        this.entity = entity;
    }

    /**
     * 获取实体类
     */
    public T getEntity() {
        return entity;
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 获取holder块
     */
    public abstract int getHolderType();

    /**
     * 初始化holder
     */
    public abstract V initViewHolder();

    /**
     * 初始化view
     */
    public abstract void initView(int position, View itemView, V holder);

    /**
     * 视图更新
     */
    public abstract void updateView(int position, View itemView, V holder);
}
