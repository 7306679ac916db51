/*
 * Binds draw-history rows. The period string is shown as is and is also reformatted into a
 * hyphenated date. The draw number is set as text, and the red, yellow and blue markers are
 * switched on from the draw-detail string.
 */
package com.gs.ic7.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.DrawHistoryEntity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DrawHistoryAdapter extends BaseAdapter<DrawHistoryEntity> {
    public DrawHistoryAdapter(@Nullable List<DrawHistoryEntity> data) {
        super(R.layout.fragment_draw_history, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, DrawHistoryEntity item) {
        String time = item.getPeriod();
        // Needs a period of at least eight characters, or substring throws. Characters 0-3, 4-5
        // and 6-7 are joined with hyphens, so "12345678" becomes "1234-56-78".
        String date = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
        holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_number, item.getPeriod())
                .setText(R.id.drawNum, item.getDrawNum());

        // Rows are recycled, so all three markers are reset to GONE before the current draw turns
        // any back on.
        View yellow = holder.getView(R.id.yellow);
        View red = holder.getView(R.id.red);
        View blue = holder.getView(R.id.blue);
        //隐藏
        yellow.setVisibility(View.GONE);
        red.setVisibility(View.GONE);
        blue.setVisibility(View.GONE);
        // Splits only on the exact separator " , ". Tokens must equal "Yellow", "Red" or "Blue"
        // case-sensitively, and others are ignored. For example, "Red , Blue" shows the red and
        // blue markers.
        String[] details = item.getDrawDetail().split(" , ");
        if (details.length > 0) {
            for (String detail : details) {
                switch (detail) {
                    case "Yellow":
                        yellow.setVisibility(View.VISIBLE);
                        break;
                    case "Red":
                        red.setVisibility(View.VISIBLE);
                        break;
                    case "Blue":
                        blue.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
