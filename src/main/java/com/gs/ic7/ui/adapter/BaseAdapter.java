package com.gs.ic7.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.d.a.c.a.v.e_2;

import java.util.List;

/**
 * Subclasses implement bindItem instead of convert, so every list built on this base binds rows
 * the same way.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements e_2 {
    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
        bindItem(holder, item);
    }

    public abstract void bindItem(BaseViewHolder holder, T item);
}
