/*
 * Shows a paged list of draw results in a fragment, filtered by a lottery type and a start/end
 * time range. initViews sets the defaults (type from the arguments, range of the last three
 * months) and wires the adapter to the base class, and loadData sends every request with the
 * current filter fields. The bottom selection dialog and the date picker are each built once and
 * reused. They write straight into lotteryType, startTime and endTime, and the dialog's search
 * button then calls refresh().
 */
package com.gs.ic7.ui.games;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.ui.adapter.DrawHistoryAdapter;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.widget.CustomDatePicker;
import com.gs.ic7.widget.RecyclerRadioGroup;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class DrawHistoryFragment extends BaseFragment<DrawHistoryEntity> {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Built lazily on the first date tap and reused afterwards; released in onDestroy.
     */
    private CustomDatePicker datePicker;
    private Dialog selectionDialog;
    /**
     * Query bounds in epoch milliseconds. The picker callback keeps startTime strictly before
     * endTime.
     */
    private long startTime, endTime;
    /**
     * Request filter. The radio group maps positions 0, 1 and 2 to "3", "5" and "10", and the
     * delayed pre-check maps them back.
     */
    private String lotteryType = "3";//3 5 10
    /**
     * Set by the start/end click listeners just before showDatePicker. The shared picker callback
     * reads it to decide which bound the chosen time replaces.
     */
    private boolean selectingStartTime;
    /**
     * The TextView that the picker updates and whose text seeds the picker's initial value; set
     * together with selectingStartTime.
     */
    private TextView selectedTimeView;
    private String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_history_list;
    }

    @Override
    public void initViews() {
        // Arguments override the default "3" only when a bundle was supplied.
        Bundle bundle = getArguments();
        if (bundle != null) {
            lotteryType = bundle.getString("lotteryType");
        }
        tvTitle.setText(getResources().getStringArray(R.array.betting_more)[0]);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvRightAction.setVisibility(View.VISIBLE);
        // Default range ends at the current moment and starts three calendar months earlier, via
        // commons-lang DateUtils.addMonths.
        Date today = new Date();
        endTime = today.getTime();
        startTime = DateUtils.addMonths(today, -3).getTime();
        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; results reach it through onDataLoaded in the base class.
        DrawHistoryAdapter adapter = new DrawHistoryAdapter(null);
        recyclerviewBetRecord.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        recyclerviewBetRecord.addItemDecoration(itemDecoration);
        // Hands the adapter and swipe layout to the base class, which supplies pageIndex and
        // refresh().
        bindAdapter(adapter, refreshLayout);
    }

    @Override
    public void loadData() {
        // Requests one page of size AppState.pageSize with the current range, keyword and type,
        // and passes a successful result to onDataLoaded.
        HttpHelper.getInstance()
                .getResultList(pageIndex, AppState.pageSize, startTime, endTime, searchKeyword, lotteryType)
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<DrawHistoryEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<DrawHistoryEntity> entity) {
                        onDataLoaded(entity);
                    }
                }, (OnError) this::onLoadError);
    }

    /**
     * A failed request is handled the same way as an empty result.
     */
    private void onLoadError(ErrorInfo e) throws Exception {
        onLoadEmpty();
    }


    private void showDatePicker() {
        // The earliest selectable time. The latest is System.currentTimeMillis() captured when the
        // picker is first built, and that bound is not updated on reuse.
        long beginTimestamp = DateUtil.str2Long("1940-01-01 00:00:00", true);
        // The callback reads selectingStartTime and selectedTimeView when a time is chosen, not
        // when the picker is created, so a single instance serves both fields.
        if (datePicker == null) {
            datePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    // The timestamp is formatted and parsed back, so the stored bound equals
                    // exactly the text that is displayed.
                    String now = DateUtil.long2Str(timestamp, true);
                    long timeSelected = DateUtil.str2Long(now, true);
                    // Equal values are rejected too: if endTime is 10:00 and the chosen start is
                    // 10:00, endTime <= timeSelected holds, so the error dialog shows and
                    // startTime stays unchanged.
                    if (selectingStartTime) {
                        if (endTime <= timeSelected) {
                            showMessageDialog(getString(R.string.time_select_err));
                            return;
                        }
                        startTime = DateUtil.str2Long(now, true);
                    } else {
                        if (timeSelected <= startTime) {
                            showMessageDialog(getString(R.string.time_select_err));
                            return;
                        }
                        endTime = DateUtil.str2Long(now, true);
                    }
                    selectedTimeView.setText(now);
                }
            }, beginTimestamp, System.currentTimeMillis());
            datePicker.setCancelable(true);
            datePicker.setCanShowPreciseTime(true);
            datePicker.setScrollLoop(false);
            datePicker.setCanShowAnim(false);
        }
        // Opens at whatever the tapped field currently displays.
        datePicker.show(selectedTimeView.getText().toString().trim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (datePicker != null)
            datePicker.onDestroy();
    }

    private void showSelectionDialog() {
        // Non-null only when this call builds the dialog, so the delayed radio pre-check below
        // runs just on the first opening.
        RecyclerRadioGroup radioGroup = null;
        if (selectionDialog == null) {
            selectionDialog = new Dialog(getActivity(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_draw_history_selection, null);
            radioGroup = contentView.findViewById(R.id.rv_type);
            LinearLayout linearLayout = contentView.findViewById(R.id.ll_select_date);
            TextView tv_start_time = contentView.findViewById(R.id.tv_start_time);
            TextView tv_end_time = contentView.findViewById(R.id.tv_end_time);
            // Fields show the bounds as they were when the dialog was built; afterwards only
            // picker selections change their text.
            tv_start_time.setText(formatTime(startTime));
            tv_end_time.setText(formatTime(endTime));
            TextView bt_search = contentView.findViewById(R.id.bt_check_select);

            radioGroup.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int postion) {
                    switch (postion) {
                        case 0:
                            lotteryType = "3";
                            break;
                        case 1:
                            lotteryType = "5";
                            break;
                        case 2:
                            lotteryType = "10";
                            break;
                    }
                }
            });
            // The two fields must be set before showDatePicker, because the reused picker callback
            // reads them.
            tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectingStartTime = true;
                    selectedTimeView = tv_start_time;
                    showDatePicker();
                }
            });
            tv_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectingStartTime = false;
                    selectedTimeView = tv_end_time;
                    showDatePicker();
                }
            });
            // Type and times are already stored in fields by this point, so the button only
            // dismisses the dialog and then calls refresh().
            bt_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectionDialog.dismiss();
                    refresh();
                }
            });

            selectionDialog.setContentView(contentView);
            // Read after setContentView, because a view inflated with a null parent has no layout
            // params until it is attached.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            selectionDialog.getWindow().setGravity(Gravity.BOTTOM);
            selectionDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        selectionDialog.show();
        if (radioGroup != null) {
            RecyclerRadioGroup finalRadioGroup = radioGroup;
            // Checks the radio position that matches lotteryType 100 ms after show(). Any other
            // value leaves nothing checked.
            radioGroup.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (lotteryType) {
                        case "3":
                            finalRadioGroup.setCheckedPos(0);
                            break;
                        case "5":
                            finalRadioGroup.setCheckedPos(1);
                            break;
                        case "10":
                            finalRadioGroup.setCheckedPos(2);
                            break;
                    }

                }
            }, 100);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right_action})
    public void onViewClicked(View view) {
        // One handler serves both the back button and the right-hand action, which opens the
        // filter dialog.
        int i = view.getId();
        if (i == R.id.iv_back) {
            goBack();
        } else if (i == R.id.tv_right_action) {
            showSelectionDialog();
        }
    }


}
