/*
 * Shows a paged list of bet records with totals, filtered by game type and a time range kept as
 * epoch-millisecond fields. initViews sets a default range of the three months up to now, wires
 * the adapter to the list and refresh layout, and registers for EventBus. A posted
 * "bet_record_filter" string opens a bottom sheet whose presets, date pickers and type list
 * rewrite beginTime, endTime and selectedType. Its confirm button calls refresh(), and loadData
 * sends those three fields with pageIndex to HttpHelper.getBetRecord, fills the totals from the
 * first page and passes the page info to onDataLoaded.
 */
package com.gs.ic7.ui.profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BetHistoryBaseEntity;
import com.gs.ic7.network.entity.BetHistoryDetailEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;
import com.gs.ic7.widget.RecyclerRadioGroup;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BetRecordFragment extends BaseFragment<BetHistoryDetailEntity> {

    /**
     * The four totals labels are written only by loadData: from the first page of a response, or
     * set to zeros on error. Each BindView field is assigned by BetRecordFragment_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_bet_amount)
    public TextView tvTotalBetAmount;
    @BindView(R.id.tv_valid_amount)
    public TextView tvValidAmount;
    @BindView(R.id.tv_profit_amount)
    public TextView tvProfitAmount;

    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Built on the first filter event and then reused, so choices made in it stay selected when it
     * opens again.
     */
    private Dialog filterDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class BetRecordAdapter extends BaseAdapter<BetHistoryDetailEntity> {
        public BetRecordAdapter(int layoutResId, List<BetHistoryDetailEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder holder, BetHistoryDetailEntity item) {
            // Amounts are shown through String.valueOf with no formatting, and the settlement-time
            // label is filled from createTime.
            holder.setText(R.id.tv_game_type,toGameTypeName(item.getGameType()))
                    .setText(R.id.tv_platform_code,item.getPlatformCode())
                    .setText(R.id.tv_bet_amount,String.valueOf(item.getBetAmount()))
                    .setText(R.id.tv_valid_amount,String.valueOf(item.getBetflow()))
                    .setText(R.id.tv_profit_amount,String.valueOf(item.getResultAmount()))
                    .setText(R.id.tv_order_number,item.getBizNo())
                    .setText(R.id.tv_bet_time,formatTime(item.getBetTime()))
                    .setText(R.id.tv_settlement_time,formatTime(item.getCreateTime()));
        }
    }

    /**
     * Both bounds are sent unchanged to getBetRecord; onDateSet rolls back any pick that would
     * leave endTime below beginTime.
     */
    private long endTime;
    private long beginTime;
    /**
     * Set by the date label click handlers before showDatePicker, so the single picker callback
     * knows which bound to change and which label to update.
     */
    private boolean startTimeSelected = false;
    private TextView selectedTimeView;
    /**
     * -1 is the initial value and the value sent when the first type entry is chosen; any other
     * entry sends its own list position.
     */
    private int selectedType = -1;

    /**
     * Codes "1" to "6" map to fixed labels; any other code yields an empty label.
     */
    public String toGameTypeName(String type){
        switch (type){
            case "1":
                return "SLOT";
            case "2":
                return "LIVE";
            case "3":
                return "SPORT";
            case "4":
                return "LOTTERY";
            case "5":
                return "FISH";
            case "6":
                return "CHESS";
        }
        return "";
    }

    /**
     * EventBus calls this on the main thread for every posted String, so the value check keeps
     * other string events from opening the sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(String arg) {
        if ("bet_record_filter".equals(arg)) {
            showFilterDialog();
        }
    }

    private DatePickerDialog datePickerDialog;

    @Override
    public void initViews() {
        // Must run before any filter event can reach onFilterEvent; onDestroy makes the matching
        // call. A view built again finds the fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Date now = new Date();
        endTime = now.getTime();
        // Both bounds come from the same instant, so the default range ends exactly at the moment
        // it was built.
        beginTime = DateUtils.addMonths(now, -3).getTime();

        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        BetRecordAdapter adapter = new BetRecordAdapter(R.layout.item_bet_record, null);
        recyclerviewBetRecord.setAdapter(adapter);
        bindAdapter(adapter, refreshLayout);

    }

    /**
     * The dialog is created once, so its first date is the day of first use and later it keeps the
     * last date picked; only the max date is reset on each call.
     */
    private void showDatePicker() {
        Calendar cal = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(
                    getActivity(),
                    AlertDialog.THEME_HOLO_DARK,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            long previousBegin = beginTime;
                            long previousEnd = endTime;
                            if (startTimeSelected) {
                                // Begin snaps to midnight at the start of the chosen day.
                                // DatePicker months are 0-based like Date's, and Date counts years
                                // from 1900, hence the subtraction.
                                beginTime = new Date(year - 1900, monthOfYear, dayOfMonth).getTime();
                            } else {
                                Date now = new Date();
                                // Picking today ends the range at the current instant rather than
                                // at the end of the day. For other days, Date normalizes the
                                // overflow, so dayOfMonth 31 plus 1 gives the first of the next
                                // month and minus 1000 ms lands on 23:59:59 of the 31st.
                                if ((now.getYear() == year - 1900) && (now.getMonth() == monthOfYear) && (now.getDate() == dayOfMonth)) {
                                    endTime = now.getTime();
                                } else {
                                    // last second of the chosen day
                                    endTime = new Date(year - 1900, monthOfYear, dayOfMonth + 1).getTime() - 1000;
                                }
                            }
                            // Equal bounds are accepted; on an inverted range both fields are
                            // restored from the saved copies, the label keeps its text and a
                            // snackbar reports the error.
                            if (endTime >= beginTime) {
                                if (startTimeSelected) {
                                    selectedTimeView.setText(formatTime(beginTime));
                                } else {
                                    selectedTimeView.setText(formatTime(endTime));
                                }
                            } else {
                                beginTime = previousBegin;
                                endTime = previousEnd;
                                showSnackbar(getString(R.string.time_select_err));
                            }
                        }
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        }
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The end picker sets no minimum, so an end before the start can still be picked; it is
        // rejected by the check in onDateSet.
        if (startTimeSelected) {
            datePicker.setMaxDate(endTime);
        } else {
            datePicker.setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Builds and wires the bottom sheet on the first call only; every call then shows it.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new Dialog(getActivity(), R.style.BottomDialog);
            final View filterView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bet_history_selection, null);
            final RecyclerRadioGroup timeSelect = filterView.findViewById(R.id.rv_radiogroup_time);
            final RecyclerRadioGroup typeSelect = filterView.findViewById(R.id.rv_radiogroup_type);
            typeSelect.setMenus(getResources().getStringArray(R.array.bet_record_types));
            final LinearLayout dateLayout = filterView.findViewById(R.id.ll_select_date);
            final TextView startTimeView = filterView.findViewById(R.id.tv_start_time);
            final TextView endTimeView = filterView.findViewById(R.id.tv_end_time);
            // The labels show the range at build time; afterwards only date picks change their
            // text, not the presets.
            startTimeView.setText(formatTime(beginTime));
            endTimeView.setText(formatTime(endTime));
            TextView btCheckSelect = filterView.findViewById(R.id.bt_check_select);

            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimeSelected = true;
                    selectedTimeView = startTimeView;
                    showDatePicker();
                }
            });
            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTimeSelected = false;
                    selectedTimeView = endTimeView;
                    showDatePicker();
                }
            });
            timeSelect.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int position) {
                    // Position 3 is the custom range: it reveals the date row and keeps the
                    // current bounds. Other positions end the range now; 0 starts exactly 24 hours
                    // before now, 1 seven days before today's midnight, 2 one month before today's
                    // midnight, and any other position leaves beginTime as it was.
                    if (position == 3) {
                        dateLayout.setVisibility(View.VISIBLE);
                    } else {
                        dateLayout.setVisibility(View.GONE);
                        Date now = new Date();
                        endTime = now.getTime();
                        Date today = new Date(now.getYear(), now.getMonth(), now.getDate());
                        switch (position) {
                            case 0:
                                beginTime = DateUtils.addDays(now, -1).getTime();
                                break;
                            case 1:
                                beginTime = DateUtils.addDays(today, -7).getTime();
                                break;
                            case 2:
                                beginTime = DateUtils.addMonths(today, -1).getTime();
                                break;
                        }
                    }
                }
            });
            typeSelect.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int position) {
                    selectedType = position == 0 ? -1 : position;
                }
            });
            btCheckSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners above change the fields at once, so closing the sheet another
                    // way keeps the new values and they apply on the next load.
                    filterDialog.dismiss();
                    refresh();
                }
            });
            filterDialog.setContentView(filterView);

            // Read after setContentView, since a view inflated without a parent has no layout
            // params before it is attached.
            ViewGroup.LayoutParams layoutParams = filterView.getLayoutParams();
            int width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = width;
            filterView.setLayoutParams(layoutParams);

            Window window = filterDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        filterDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bet_record;
    }

    @Override
    public void loadData() {
        // The request uses whatever type and range the sheet last left in these fields.
        HttpHelper.getInstance().getBetRecord(selectedType, beginTime, endTime, pageIndex)
                .to(s.x(this))
                .e(new Consumer<BetHistoryBaseEntity>() {
                    @Override
                    public void accept(BetHistoryBaseEntity betHistoryBaseEntity) throws Throwable {
                        // Totals cover the whole filtered range, so they are set from the first
                        // page only and kept for later pages.
                        if (pageIndex == 1) {
                            tvTotalCount.setText(String.valueOf(betHistoryBaseEntity.getTotalCount()));
                            tvValidAmount.setText(String.valueOf(betHistoryBaseEntity.getTotalBetflow()));
                            tvProfitAmount.setText(String.valueOf(betHistoryBaseEntity.getTotalResultAmount()));
                            tvTotalBetAmount.setText(String.valueOf(betHistoryBaseEntity.getTotalBetAmount()));
                        }
                        onDataLoaded(betHistoryBaseEntity.getPageInfo());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // Zeros keep the totals from showing figures of an earlier filter.
                        tvTotalBetAmount.setText("0.0");
                        tvTotalCount.setText("0");
                        tvValidAmount.setText("0.0");
                        tvProfitAmount.setText("0.0");
                        onLoadEmpty();
                    }
                });
    }
}
