/*
 * Binds shopping-cart rows from BettingCheckBean. Each row shows the amount and a list of type
 * lines, rebuilt on each bind from the bean's data list. Every type line shows one of four
 * coloured icons and a detail text. Taps on the delete icon reach the adapter's child-click
 * listener.
 */
package com.gs.ic7.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.BettingCheckBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LotteryShopAdapter extends BaseQuickAdapter<BettingCheckBean, BaseViewHolder>{
    /**
     * Shared by the whole adapter and reassigned from the current holder by bindViews at the start
     * of each convert, so these fields point at the right row only during that call.
     */
    private LinearLayout typeContainer;
    private TextView numText;
    public int maxCount = 10;
    public LotteryShopAdapter(@Nullable List<BettingCheckBean> data) {
        super(R.layout.item_lottery_shop, data);
        //设置子控件点击
        addChildClickViewIds(R.id.iv_delete);
    }

    private void bindViews(BaseViewHolder holder) {
        typeContainer = holder.getView(R.id.type_content);
        numText = holder.getView(R.id.tv_num);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BettingCheckBean data) {
        bindViews(holder);
        // Shows getAmount, not a buy count.
        numText.setText(String.valueOf(data.getAmount()));
        List<String> datas = data.getData();
        //清除所有view
        typeContainer.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            String type = datas.get(i);
            //渲染view
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_betting_type,
                    typeContainer, false);
            TextView typeTv = itemView.findViewById(R.id.tv_type);
            ImageView red = itemView.findViewById(R.id.betNum_red);
            ImageView yellow = itemView.findViewById(R.id.betNum_yellow);
            ImageView blue = itemView.findViewById(R.id.betNum_blue);
            ImageView green = itemView.findViewById(R.id.betNum_green);
            TextView detailsTv = itemView.findViewById(R.id.tv_details);
            // Each branch sets all four icon views so that exactly one is visible. Red, yellow and
            // blue match the localized strings, and green is used for any other entry.
            if (type.equals(getContext().getString(R.string.red))) {
                typeTv.setText(type);
                red.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.GONE);
                blue.setVisibility(View.GONE);
                green.setVisibility(View.GONE);
                detailsTv.setText("02468");
            } else if (type.equals(getContext().getString(R.string.yellow))) {
                typeTv.setText(type);
                red.setVisibility(View.GONE);
                yellow.setVisibility(View.VISIBLE);
                blue.setVisibility(View.GONE);
                green.setVisibility(View.GONE);
                detailsTv.setText("05");
            } else if (type.equals(getContext().getString(R.string.blue))) {
                typeTv.setText(type);
                red.setVisibility(View.GONE);
                yellow.setVisibility(View.GONE);
                blue.setVisibility(View.VISIBLE);
                green.setVisibility(View.GONE);
                detailsTv.setText("13579");
            } else {
                typeTv.setText(getContext().getString(R.string.number));
                red.setVisibility(View.GONE);
                yellow.setVisibility(View.GONE);
                blue.setVisibility(View.GONE);
                green.setVisibility(View.VISIBLE);
                // Unlike ContentAdapter, a number entry is shown in full, without dropping its
                // last character.
                detailsTv.setText(type);
            }
            typeContainer.addView(itemView);
        }
        View viewLine = holder.getView(R.id.view_line);
        // The row divider is hidden only on the last row of the whole list. For example, with
        // three rows, the row at position 2 hides it.
        if (holder.getAdapterPosition() == (getData().size() - 1)) viewLine.setVisibility(View.GONE);
        else viewLine.setVisibility(View.VISIBLE);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
