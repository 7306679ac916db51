/*
 * Base for multi-type list adapters whose rows are either headers or content. The constructor
 * calls the subclass's registerItemTypes right after super. When the adapter attaches to a
 * RecyclerView, and when each holder attaches to the window, it passes itself and TYPE_HEADER to
 * g.k.a.e.b.
 */
package com.gs.ic7.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        registerItemTypes();
    }

    /**
     * Runs from the base constructor, before the subclass's field initializers run, so
     * implementations cannot rely on their own instance fields yet.
     */
    public abstract void registerItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        g.k.a.e.b.a(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        g.k.a.e.b.b(holder, this, TYPE_HEADER);
    }
}
