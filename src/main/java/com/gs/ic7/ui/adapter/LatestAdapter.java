/*
 * Binds order rows from LatestEntity. It shows a localized status label, type, amount, order
 * number and formatted creation time. It also sets the visibility of the continue-pay and revoke
 * buttons from the order status and pay URL. Taps on those two buttons reach the adapter's
 * child-click listener.
 */
package com.gs.ic7.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.LatestEntity;
import com.gs.ic7.util.DateUtil;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class LatestAdapter extends BaseAdapter<LatestEntity> {
    public LatestAdapter(@Nullable List<LatestEntity> data) {
        super(R.layout.item_latest, data);
        //设置子控件点击
        addChildClickViewIds(R.id.continue_pay, R.id.revoke);
    }

    @Override
    public void bindItem(BaseViewHolder holder, LatestEntity item) {
        boolean hideAll = false;
        boolean showRevoke = true;
        boolean showContinuePay = true;
        // Statuses "0" and "2" clear showRevoke, and every other status keeps it true.
        if ("0".equals(item.getOrderStatus()) || "2".equals(item.getOrderStatus())) {
            showRevoke = false;
        }
        // showContinuePay is cleared only for status "0" or "2" with a non-empty pay URL.
        if (("0".equals(item.getOrderStatus()) || "2".equals(item.getOrderStatus())) && !TextUtils.isEmpty(item.getPayUrl())) {
            showContinuePay = false;
        }
        // Status codes "0" to "5" map to localized labels. Any other value leaves the status text
        // empty.
        switch (item.getOrderStatus()) {
            case "0":
                holder.setText(R.id.status, getContext().getString(R.string.pending));
                break;
            case "1":
                holder.setText(R.id.status, getContext().getString(R.string.succeeded));
                break;
            case "2":
                holder.setText(R.id.status, getContext().getString(R.string.expired));
                break;
            case "3":
                holder.setText(R.id.status, getContext().getString(R.string.canceled));
                break;
            case "4":
                holder.setText(R.id.status, getContext().getString(R.string.processing));
                break;
            case "5":
                holder.setText(R.id.status, getContext().getString(R.string.failed));
                break;
            default:
                holder.setText(R.id.status, "");
                break;
        }
        holder.setText(R.id.type, item.getPayType());
        holder.setText(R.id.amount, item.getOrderAmount());
        holder.setText(R.id.deposit_id, item.getOrderNo());
        holder.setText(R.id.time, DateUtil.getDateHourtimes(item.getCreateTime()));
        // The flags are passed to setGone, so true hides the view. With both flags true the whole
        // container is hidden, as for status "1". With status "0" and a pay URL both flags are
        // false, so both buttons show. With status "0" and an empty URL, only the continue_pay
        // button is hidden.
        if (showContinuePay && showRevoke) hideAll = true;
        if (!hideAll) {
            holder.setGone(R.id.ll_bt_container, false);
            holder.setGone(R.id.continue_pay, showContinuePay)
                    .setGone(R.id.revoke, showRevoke);
        } else holder.setGone(R.id.ll_bt_container, true);

    }
}
