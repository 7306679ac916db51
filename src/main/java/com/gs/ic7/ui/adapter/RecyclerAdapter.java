/*
 * Shows each betting option as a button labelled with its tag: checked options get green text on
 * the stroke background, unchecked ones get white text on the filled shape.
 */
package com.gs.ic7.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.BettingGameBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecyclerAdapter extends BaseQuickAdapter<BettingGameBean, BaseViewHolder> {
    public RecyclerAdapter(@Nullable List<BettingGameBean> data) {
        super(R.layout.item_betting, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BettingGameBean item) {
        TextView view = baseViewHolder.getView(R.id.btn_number);
        baseViewHolder.setText(R.id.btn_number,item.getTag());
        // Text colour and background are set in both states on every bind, so a recycled button
        // never keeps the style of the option it showed before.
        view.setTextColor(item.getCheck() ? ContextCompat.getColor(getContext(), R.color.color_2c8c41) : ContextCompat.getColor(getContext(), R.color.white));
        view.setBackground(item.getCheck() ? ContextCompat.getDrawable(getContext(), R.drawable.stroke_btn_number) : ContextCompat.getDrawable(getContext(), R.drawable.shape_btn_number));
    }
}
