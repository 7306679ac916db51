/*
 * Base for list adapters that use one row layout. The layout id and data go to BaseQuickAdapter,
 * LoadMoreModule adds load-more support, and convert passes each row straight to bindItem, so
 * subclasses implement bindItem instead of convert.
 */
package com.gs.ic7.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {
    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
        bindItem(holder, item);
    }

    public abstract void bindItem(BaseViewHolder holder, T item);
}
