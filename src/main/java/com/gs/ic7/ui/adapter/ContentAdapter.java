/*
 * Binds betting-slip rows from BettingCheckBean. Each row gets quantity controls (minus, count,
 * plus) and a computed total. It also gets a list of type lines that is rebuilt on every bind by
 * inflating one view per entry of the bean's data list. Taps on the remove, minus, plus and count
 * views reach the adapter's child-click listener, and setMaxCount changes the cap used in the
 * total.
 */
package com.gs.ic7.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.BettingCheckBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContentAdapter extends BaseQuickAdapter<BettingCheckBean, BaseViewHolder> {

    /**
     * Passed to BettingCheckBean.getCount on every bind. A change made through setMaxCount shows
     * only on rows bound after it.
     */
    private int maxCount = 10;
    public ContentAdapter(@Nullable List<BettingCheckBean> data) {
        super(R.layout.item_betting_content, data);
        //设置子控件点击
        addChildClickViewIds(R.id.item_remove, R.id.subtraction, R.id.add,R.id.item_num);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BettingCheckBean data) {

        //操作
        Button subtraction = holder.getView(R.id.subtraction);
        TextView itemNum = holder.getView(R.id.item_num);
        Button add = holder.getView(R.id.add);
        TextView countTv = holder.getView(R.id.tv_count);
        // Minus is disabled at a buy count of exactly 1, and plus is disabled from 100 upward. For
        // example, a count of 100 leaves minus on and plus off.
        subtraction.setEnabled(data.getBuyNum() == 1 ? false : true);
        add.setEnabled(data.getBuyNum() < 100 ? true : false);
        itemNum.setText(String.valueOf(data.getBuyNum()));
        countTv.setText(String.valueOf(data.getCount(getContext(),maxCount)));
        //设置订单详情
        LinearLayout content = holder.getView(R.id.type_content);
        List<String> datas = data.getData();
        //清除所有view
        content.removeAllViews();
        // The container was emptied just before this loop, so rebinding a recycled row never
        // stacks old type lines under new ones.
        for (int i = 0; i < datas.size(); i++) {
            String type = datas.get(i);
            //渲染view
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_betting_type,
                    content, false);
            TextView typeTv = itemView.findViewById(R.id.tv_type);
            TextView detailsTv = itemView.findViewById(R.id.tv_details);
            View viewLine = itemView.findViewById(R.id.view_line);
            // Entries are compared with the localized red, yellow and blue strings. A matching
            // entry gets its coloured dot and a fixed detail text.
            if (type.equals(getContext().getString(R.string.red))) {
                typeTv.setText(type);
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.red_dot);
                typeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                detailsTv.setText("02468");
            } else if (type.equals(getContext().getString(R.string.yellow))) {
                typeTv.setText(type);
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.yellow_dot);
                typeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                detailsTv.setText("05");
            } else if (type.equals(getContext().getString(R.string.blue))) {
                typeTv.setText(type);
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.blue_dot);
                typeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                detailsTv.setText("13579");
            } else {
                // Any other entry is labelled with the number string, and its details drop the
                // last character. For example, a four-character entry shows its first three.
                typeTv.setText(getContext().getString(R.string.number));
                detailsTv.setText(type.substring(0, type.length() - 1));
            }
            // The divider is hidden only under the last type line, so lines are separated but none
            // trails the list.
            if (i == datas.size() - 1) viewLine.setVisibility(View.GONE);
            else viewLine.setVisibility(View.VISIBLE);
            content.addView(itemView);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
