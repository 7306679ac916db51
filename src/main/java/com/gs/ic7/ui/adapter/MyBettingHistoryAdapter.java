/*
 * Binds one betting-history record to a list row: it shows the order fields, derives the net
 * reward and the stake after the service fee, and splits the draw and bet strings into colour
 * markers plus one text value. Colours are resolved once in the constructor and reused on every
 * bind. The record's status picks the colour for both the status and reward text. The row parent
 * and the copy button are registered for child-click handling.
 */
package com.gs.ic7.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.util.DateUtil;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MyBettingHistoryAdapter extends BaseAdapter<MyBettingHistoryEntity> {
    /**
     * Resolved once from the Context here, so binding a row never looks up colour resources again.
     */
    private final int winColor;
    private final int loseColor;
    private final int neutralColor;
    private final int unknownColor;

    public MyBettingHistoryAdapter(@Nullable List<MyBettingHistoryEntity> data, Context context) {
        super(R.layout.fragment_my_betting_history, data);
        winColor = ContextCompat.getColor(context, R.color.color_2c8c41);
        loseColor = ContextCompat.getColor(context, R.color.color_f44336);
        neutralColor = ContextCompat.getColor(context, R.color.color_999999);
        unknownColor = ContextCompat.getColor(context, R.color.color_999);
        addChildClickViewIds(R.id.item_parent, R.id.btn_copy);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(BaseViewHolder holder, MyBettingHistoryEntity item) {
        // All three amounts become BigDecimal so the subtractions below are done in decimal
        // arithmetic.
        BigDecimal payoutAmountBigDecimal = new BigDecimal(item.getPayoutAmount());
        BigDecimal betAmountBigDecimal = new BigDecimal(item.getBetAmount());
        BigDecimal serviceAmountBigDecimal = new BigDecimal(item.getServiceAmount());
        // Net result is payout minus stake: payout 150 with bet 100 gives 50, and payout 0 with
        // bet 100 gives -100.
        payoutAmountBigDecimal = payoutAmountBigDecimal.subtract(betAmountBigDecimal);

        // The amount field shows the stake minus the service fee, for example bet 100 with service
        // 2 gives 98.
        holder.setText(R.id.orderNo, item.getOrderNo())
                .setText(R.id.item_period, item.getPeriod())
                .setText(R.id.serviceAmount, String.valueOf(item.getServiceAmount()))
                .setText(R.id.betAmount, String.valueOf(item.getBetAmount()))
                .setText(R.id.amount, String.valueOf(betAmountBigDecimal.subtract(serviceAmountBigDecimal)))
                .setText(R.id.status, item.getStatus())
                .setText(R.id.time, DateUtil.getDateHourtimes(item.getCreateTime()));

        TextView betNum = holder.getView(R.id.betNum);
        TextView num = holder.getView(R.id.num);

        View red = holder.getView(R.id.red);
        View yellow = holder.getView(R.id.yellow);
        View blue = holder.getView(R.id.blue);

        // Rows are recycled, so every marker is hidden and the text cleared before this record's
        // values are applied; otherwise a reused row would keep markers from an earlier record.
        red.setVisibility(View.GONE);
        yellow.setVisibility(View.GONE);
        blue.setVisibility(View.GONE);
        String drawNum = item.getDrawNum();
        num.setText("");
        if (drawNum != null) {
            // Splits on the exact " , " separator: "Red , 5" gives ["Red", "5"], which shows the
            // red marker and sets the text to "5". A string without that separator stays one token
            // and falls to the default branch as text.
            String[] result = drawNum.split(" , ");
            if (result.length > 0) {
                for (String s : result) {
                    switch (s) {
                        case "Yellow":
                            yellow.setVisibility(View.VISIBLE);
                            break;
                        case "Red":
                            red.setVisibility(View.VISIBLE);
                            break;
                        case "Blue":
                            blue.setVisibility(View.VISIBLE);
                            break;
                        // Each non-colour token overwrites the text, so only the last such token
                        // is displayed.
                        default:
                            num.setText(s);
                            break;
                    }
                }
            }
        }

        View blue_ = holder.getView(R.id.betNum_blue);
        View red_ = holder.getView(R.id.betNum_red);
        View yellow_ = holder.getView(R.id.betNum_yellow);
        blue_.setVisibility(View.GONE);
        red_.setVisibility(View.GONE);
        yellow_.setVisibility(View.GONE);

        // Parsed the same way as the draw number, but into the bet-number marker and text views.
        String[] betNum_ = item.getBetNum().split(" , ");
        betNum.setText("");
        if (betNum_.length > 0) {
            for (String s : betNum_) {
                switch (s) {
                    case "Yellow":
                        yellow_.setVisibility(View.VISIBLE);
                        break;
                    case "Red":
                        red_.setVisibility(View.VISIBLE);
                        break;
                    case "Blue":
                        blue_.setVisibility(View.VISIBLE);
                        break;
                    default:
                        betNum.setText(s);
                        break;
                }
            }
        }

        String status = item.getStatus();
        TextView rewards = holder.getView(R.id.rewards);
        TextView tv_status = holder.getView(R.id.status);

        // Only the exact strings "Win" and "Lose" are handled; any other status, including null,
        // is shown in grey with a reward of 0.
        if ("Win".equals(status)) {
            tv_status.setTextColor(winColor);
            rewards.setTextColor(winColor);
            // A "+" is added only here; for a loss the net value already carries its own minus
            // sign.
            rewards.setText("+" + payoutAmountBigDecimal);
        } else if ("Lose".equals(status)) {
            tv_status.setTextColor(loseColor);
            rewards.setTextColor(loseColor);
            rewards.setText(String.valueOf(payoutAmountBigDecimal));
        } else {
            tv_status.setTextColor(unknownColor);
            rewards.setTextColor(unknownColor);
            rewards.setText(String.valueOf(0));
        }
    }
}
