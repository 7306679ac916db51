/*
 * Shows the signed-in user's betting records as a paged, pull-to-refresh list and lets the user
 * narrow it with a bottom-sheet filter of lottery type, record status and a start/end time range.
 * The filter fields are held on the fragment: loadData reads them for each request, the dialog's
 * radio groups and date picker write them, and only the dialog's confirm button triggers refresh()
 * to reload with the new values. Rows can be expanded or collapsed in place, and an order number
 * can be copied. The filter dialog and date picker are each built on first use and reused
 * afterwards, so earlier choices stay visible when they are reopened.
 */
package com.gs.ic7.ui.games;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.ui.adapter.MyBettingHistoryAdapter;
import com.gs.ic7.util.DateUtil;
import com.gs.ic7.widget.CustomDatePicker;
import com.gs.ic7.widget.RecyclerRadioGroup;

import app.core.AppState;
import com.gs.ic7.network.base.OnError;
import com.luck.picture.lib.tools.ToastUtils;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class MyBettingHistoryFragment extends BaseFragment<MyBettingHistoryEntity> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.title_parent)
    public LinearLayout titleParent;

    /**
     * Request parameters passed unchanged to userBetRecords on every load; this class never
     * assigns searchKeyword, so it keeps its initial value.
     */
    private String searchKeyword;
    /**
     * The default "3" is the value that position 0 of the lottery-type group maps to, so an
     * unfiltered screen matches the first type option.
     */
    private String lotteryType = "3";
    /**
     * Stays null until a status option is picked; position 0 then sets it to an empty string
     * rather than back to null.
     */
    private String statusFilter;
    /**
     * Epoch milliseconds; the picker callback rejects any choice that would make startTime greater
     * than or equal to endTime.
     */
    private long startTime;
    private long endTime;

    private Dialog selectionDialog;

    /**
     * Set by the start or end label's click listener just before the picker opens; the shared
     * picker callback reads them to decide which bound to change and which label to update.
     */
    private boolean pickingStartTime;
    private TextView selectedDateView;
    private CustomDatePicker datePicker;

    @OnClick({R.id.iv_back, R.id.tv_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_right_action:
                showSelectionDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_history_list;
    }

    /**
     * Passes the error to handleError, which is declared to throw Exception, and rethrows anything
     * it throws through sneakyThrow so this method needs no throws clause.
     */
    public void onError(ErrorInfo error) {
        try {
            handleError(error);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Without arguments lotteryType keeps its default; with arguments it takes whatever
        // "lotteryType" holds.
        if (bundle != null) {
            lotteryType = bundle.getString("lotteryType");
        }

        // The title text is the second entry of the betting_more string array.
        String[] contentStr = getResources().getStringArray(R.array.betting_more);
        tvTitle.setText(contentStr[1]);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvRightAction.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.GONE);

        // End defaults to now. Start is the zero-clock timestamp of the date from DateUtils.addMonths with
        // offset -3.
        Date date = new Date();
        endTime = date.getTime();
        startTime = DateUtil.getZeroClockTimestamp(DateUtils.addMonths(date, -3).getTime());

        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; bindAdapter hands it and the refresh layout to
        // BaseFragment, which supplies pageIndex and onDataLoaded used by loadData.
        MyBettingHistoryAdapter adapter = new MyBettingHistoryAdapter(null, getContext());
        recyclerviewBetRecord.setAdapter(adapter);
        bindAdapter(adapter, refreshLayout);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // Tapping a row flips its showContent flag and writes the same entity back at that
                // position so only that row is redrawn.
                if (view.getId() == R.id.item_parent) {
                    MyBettingHistoryEntity entity = (MyBettingHistoryEntity) adapter.getItem(position);
                    entity.setShowContent(!entity.isShowContent());
                    adapter.setData(position, entity);
                } else if (view.getId() == R.id.btn_copy) {
                    MyBettingHistoryEntity entity = (MyBettingHistoryEntity) adapter.getItem(position);
                    // The copy button copies the row's order number, not the whole record.
                    copyToClipboard(entity.getOrderNo());
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Results go to onDataLoaded. Failures go to handleError.
        HttpHelper.getInstance().userBetRecords(pageIndex, AppState.pageSize, startTime, endTime, statusFilter, searchKeyword, lotteryType).to(s.x(this))
                .e(new Consumer<ListBaseEntity<MyBettingHistoryEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<MyBettingHistoryEntity> listBaseEntity) {
                        onDataLoaded(listBaseEntity);
                    }
                }, (OnError) this::handleError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker exists only if the user opened it from the filter dialog, hence the null
        // check before releasing it.
        if (datePicker != null) {
            datePicker.onDestroy();
        }
    }

    /**
     * Any load failure is shown as an empty list; the error details are not used.
     */
    private void handleError(ErrorInfo error) throws Exception {
        onLoadEmpty();
    }

    private void showDatePicker() {
        // Earliest selectable time; the latest is the current time passed as the picker's end
        // bound.
        long time = DateUtil.str2Long("1940-01-01 00:00:00", true);
        if (datePicker == null) {
            // Built once; the callback reads pickingStartTime and selectedDateView at selection
            // time, so one picker serves both the start and the end label.
            datePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    // The timestamp is formatted and parsed back so the stored bound has exactly
                    // the precision of the text shown in the label.
                    String time = DateUtil.long2Str(timestamp, true);
                    long timeStamp = DateUtil.str2Long(time, true);
                    if (pickingStartTime) {
                        // A start equal to the current end is rejected too, e.g. end 10:00 and
                        // chosen start 10:00 shows the error toast and leaves both bounds and the
                        // label unchanged.
                        if (endTime <= timeStamp) {
                            ToastUtils.s(getContext(), getString(R.string.time_select_err));
                            return;
                        } else {
                            startTime = DateUtil.str2Long(time, true);
                        }
                    } else {
                        // Symmetric check for the end bound: it must be strictly later than
                        // startTime.
                        if (timeStamp <= startTime) {
                            ToastUtils.s(getContext(), getString(R.string.time_select_err));
                            return;
                        } else {
                            endTime = DateUtil.str2Long(time, true);
                        }
                    }
                    selectedDateView.setText(time);
                }
            }, time, System.currentTimeMillis());
            datePicker.setCancelable(true); // 设置是否可以按返回键取消
            datePicker.setCanShowPreciseTime(true); // 显示时和分
            datePicker.setScrollLoop(false); // 不允许循环滚动
            datePicker.setCanShowAnim(false); // 取消动画
        }

        // Opens positioned at the time currently shown in the label being edited.
        datePicker.show(selectedDateView.getText().toString().trim());
    }

    // 点击筛选按钮
    private void showSelectionDialog() {
        // Assigned only while the dialog is being built, so the delayed preselection below runs
        // only on the first opening; later openings keep whatever the group last showed.
        RecyclerRadioGroup selectType = null;
        if (selectionDialog == null) {
            selectionDialog = new Dialog(getActivity(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_my_betting_history_selection, null);

            // 状态筛选
            RecyclerRadioGroup selectTime = contentView.findViewById(R.id.rv_radiogroup_time);

            // 彩种类型
            selectType = contentView.findViewById(R.id.rv_type);

            // 时间选择布局
            LinearLayout layoutSelectTime = contentView.findViewById(R.id.ll_select_date);

            // 选择开始时间
            TextView startTime = contentView.findViewById(R.id.tv_start_time);
            // 选择结束时间
            TextView endTime = contentView.findViewById(R.id.tv_end_time);
            // These locals shadow the fields of the same name, so this.startTime and this.endTime
            // are used to read the current range into the labels.
            startTime.setText(formatTime(this.startTime));
            endTime.setText(formatTime(this.endTime));

            TextView btCheckSelect = contentView.findViewById(R.id.bt_check_select);

            // Each label records itself as the edit target and which bound it edits before opening
            // the shared picker.
            startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickingStartTime = true;
                    selectedDateView = startTime;
                    showDatePicker();
                }
            });
            endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickingStartTime = false;
                    selectedDateView = endTime;
                    showDatePicker();
                }
            });
            selectType.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int pos) {
                    // Picking a type updates lotteryType at once, but the list is reloaded only
                    // from the confirm button; positions outside 0 to 2 leave the value unchanged.
                    switch (pos) {
                        case 0:
                            lotteryType = "3";
                            break;
                        case 1:
                            lotteryType = "5";
                            break;
                        case 2:
                            lotteryType = "10";
                            break;
                        default:
                            break;
                    }
                }
            });
            selectTime.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int pos) {
                    // Same pattern for status: position 0 sets an empty string, 1 to 4 set the
                    // listed codes, others leave the value as it was.
                    switch (pos) {
                        case 0:
                            statusFilter = "";
                            break;
                        case 1:
                            statusFilter = "99";
                            break;
                        case 2:
                            statusFilter = "100";
                            break;
                        case 3:
                            statusFilter = "1";
                            break;
                        case 4:
                            statusFilter = "0";
                            break;
                        default:
                            break;
                    }
                }
            });

            btCheckSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before refresh() means the reload runs with every value chosen in
                    // the dialog while it was open.
                    selectionDialog.dismiss();
                    refresh();
                }
            });
            selectionDialog.setContentView(contentView);

            // Stretches the content to the full screen width and anchors the window to the bottom,
            // so the dialog slides up as a sheet using the BottomDialog styles.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            selectionDialog.getWindow().setGravity(Gravity.BOTTOM);
            selectionDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        selectionDialog.show();

        if (selectType != null) {
            final RecyclerRadioGroup finalSelectType = selectType;
            // The 100 ms delay lets the shown dialog lay out its radio group before the checked
            // position is set to match the current lotteryType.
            selectType.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (lotteryType) {
                        case "3":
                            finalSelectType.setCheckedPos(0);
                            break;
                        case "5":
                            finalSelectType.setCheckedPos(1);
                            break;
                        case "10":
                            finalSelectType.setCheckedPos(2);
                            break;
                    }
                }
            }, 100);
        }
    }

}
