/*
 * Shows a paged list of the user's transaction records grouped by month, with a filter dialog for
 * transaction type and time range. initViews sets a default three-month range and calls refresh,
 * which resets paging and calls loadData. Each successful response is flattened by groupByMonth
 * into header and row items for OrderAdapter, and load-more scrolling calls loadData again for the
 * next page. The filter dialog and the date picker write typeFilter, startTime and endTime, which
 * loadData reads on its next request, so a change takes effect only after a refresh from the
 * dialog's submit button or a swipe. pageIndex2 and lastMonth are shared between calls and are
 * reset together by refresh.
 */
package com.gs.ic7.ui.profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.OrderEntity;
import com.gs.ic7.ui.adapter.BaseHeaderAdapter;
import com.gs.ic7.widget.RecyclerRadioGroup;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.luck.picture.lib.tools.ToastUtils;

import app.core.model.entity.OrderItem;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class TransactionRecordFragment extends BaseFragment {
    public static String TYPE_9 = "9";
    public static String TYPE_10 = "10";
    public static String TYPE_11 = "11";
    public static String TYPE_12 = "12";
    public static String TYPE_13 = "13";
    public static String TYPE_14 = "14";
    public static String TYPE_16 = "16";
    public static String TYPE_17 = "17";
    public static String TYPE_18 = "18";
    public static String TYPE_19 = "19";
    public static String TYPE_20 = "20";
    public static String TYPE_21 = "21";
    public static String TYPE_30 = "30";
    public static String TYPE_22 = "22";
    public static String TYPE_23 = "23";
    public static String TYPE_24 = "24";

    public static String TYPE_90 = "90";
    public static String TYPE_91 = "91";
    public static String TYPE_92 = "92";
    public static String TYPE_93 = "93";


    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static String TYPE_3 = "3";
    public static String TYPE_4 = "4";
    public static String TYPE_5 = "5";
    public static String TYPE_6 = "6";
    public static String TYPE_7 = "7";
    public static String TYPE_8 = "8";

    /**
     * Type code sent with each request; it is 0 until a type is picked in the filter dialog, and
     * after that it is derived from the picked row position.
     */
    private int typeFilter = 0;
    /**
     * Next page to request, starting at 1; loadData increments it only after a successful
     * response, so a failed page is requested again on the next load.
     */
    private int pageIndex2 = 1;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_transaction)
    public RecyclerView recyclerviewTransaction;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    private OrderAdapter orderAdapter;
    public List<OrderItem<OrderEntity.CountBean>> orderItems;

    /**
     * Month of the last header emitted by groupByMonth; it persists across pages so that a month
     * continuing onto the next page gets no second header, and refresh clears it.
     */
    private String lastMonth = "";
    /**
     * startTime endTime 分别为转账记录开始、结束时间
     */
    private long startTime;
    /**
     * Both bounds are millisecond values from Date.getTime and are sent as-is by loadData.
     */
    private long endTime;

    /**
     * True while the date picker edits the start date, false while it edits the end date; the
     * label click handlers set it before opening the picker, and the shared picker listener reads
     * it.
     */
    private boolean customRange;

    /**
     * Label that the picker writes an accepted date into.
     */
    private TextView selectedTimeView;
    /**
     * This dialog and the date picker are each created on first use and then reused.
     */
    private Dialog selectionDialog;
    private DatePickerDialog datePickerDialog;


    /**
     * Flattens one page into adapter items: a type 1 header whenever an entry's month differs from
     * the previous entry's, including the last entry of the previous page, then one type 2 row for
     * each count entry. For example, entries with months A, A, B, each holding two counts, give
     * header A, four A rows, header B and two B rows.
     */
    private List<OrderItem<OrderEntity.CountBean>> groupByMonth(ListBaseEntity<OrderEntity> items) {
        List<OrderItem<OrderEntity.CountBean>> orderItemArray = new ArrayList<>();
        for (int i = 0; i < items.getList().size(); i++) {
            OrderEntity item = items.getList().get(i);
            if (!lastMonth.equals(item.getMonth())) {
                orderItemArray.add(new OrderItem<>(1, item.getMonth()));
                lastMonth = item.getMonth();
            }
            for (int j = 0; j < item.getCount().size(); j++) {
                orderItemArray.add(new OrderItem<>(item.getCount().get(j), 2));
            }
        }
        return orderItemArray;
    }

    /**
     * 弹出日期选择器，选择开始日期和结束日期
     */
    private void showDatePicker() {
        // Now supplies only the date shown when the picker is first created; later shows keep the
        // picker's last position.
        Calendar now = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_DARK,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            long oldStart = startTime;
                            long oldEnd = endTime;
                            // The start bound is midnight of the chosen day in local time; the
                            // DatePicker month is zero-based, like the month argument of the Date
                            // constructor.
                            if (customRange){
                                startTime = new Date(year - 1900, month, dayOfMonth).getTime();
                            }else {
                                Date now = new Date();
                                // Choosing today as the end uses the current moment, so records up
                                // to now are included.
                                if (now.getYear() == (year - 1900) && now.getMonth() == month && now.getDate() == dayOfMonth){
                                    endTime = now.getTime();
                                }else {
                                    // Any other end day stops one second before the next midnight;
                                    // the Date constructor rolls day overflow forward, so the 31st
                                    // of a 31-day month gives the 1st of the next month minus 1000
                                    // ms.
                                    endTime = new Date(year - 1900, month, dayOfMonth + 1).getTime() - 1000;
                                }
                            }
                            // When this check fails the previous bounds are kept and the
                            // label is left unchanged.
                            if (endTime >= startTime) {
                                selectedTimeView.setText(customRange ?
                                        formatTime(startTime) : formatTime(endTime));
                            } else {
                                startTime = oldStart;
                                endTime = oldEnd;
                                ToastUtils.s(getContext(), getString(R.string.time_select_err));
                            }
                        }
                    },
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
        }
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The limit is set on every show because customRange and endTime can change between shows:
        // the start can't pass the current end, and the end can't pass today.
        if (customRange) {
            datePicker.setMaxDate(endTime); //最大能选择的时间为结束时间
        } else {
            datePicker.setMaxDate(new Date().getTime()); //最大只能选择到今天
        }
        datePickerDialog.show();
    }


    /**
     * 开启筛选列表对话框
     */
    private void showSelectionDialog() {
        // The dialog is built only once, and its start and end labels are filled from startTime
        // and endTime only here; later changes reach the labels only through the date picker.
        if (selectionDialog == null) {
            selectionDialog = new Dialog(getActivity(), R.style.BottomDialog);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bet_history_selection, null);
            // rendGroup is bound to the time radio group, and timeGroup to the type radio group.
            RecyclerRadioGroup rendGroup = contentView.findViewById(R.id.rv_radiogroup_time);
            RecyclerRadioGroup timeGroup = contentView.findViewById(R.id.rv_radiogroup_type);
            timeGroup.setMenus(getResources().getStringArray(R.array.transaction_selection_type));
            LinearLayout selectDate = contentView.findViewById(R.id.ll_select_date);
            TextView startTimeView = contentView.findViewById(R.id.tv_start_time);
            TextView endTimeView = contentView.findViewById(R.id.tv_end_time);
            ((TextView) contentView.findViewById(R.id.selection_name)).setText(R.string.transaction_type);
            startTimeView.setText(formatTime(startTime));
            endTimeView.setText(formatTime(endTime));
            TextView btSubmit = contentView.findViewById(R.id.bt_check_select);//确定

            //设置开始和结束时间的点击回调
            startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customRange = true;
                    selectedTimeView = startTimeView;
                    showDatePicker();
                }
            });

            endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customRange = false;
                    selectedTimeView = endTimeView;
                    showDatePicker();
                }
            });

            rendGroup.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int pos) {
                    // Position 3 reveals the custom start and end labels and leaves the current
                    // bounds as they are; the other positions hide those labels and set a preset
                    // range that ends now.
                    if (pos == 3) {
                        selectDate.setVisibility(View.VISIBLE);
                    } else {
                        selectDate.setVisibility(View.GONE);
                        Date now = new Date();
                        Date today = new Date(now.getYear(), now.getMonth(), now.getDate());
                        endTime = now.getTime();
                        switch (pos) {
                            case 0:
                                // Position 0 covers the last 24 hours from the current moment,
                                // while positions 1 and 2 count back from today's midnight by
                                // seven days or one month.
                                startTime = DateUtils.addDays(now, -1).getTime();
                                break;
                            case 1:
                                startTime = DateUtils.addDays(today, -7).getTime();
                                break;
                            case 2:
                                startTime = DateUtils.addMonths(today, -1).getTime();
                                break;
                        }
                    }
                }
            });

            timeGroup.setOnCheckedListener(new RecyclerRadioGroup.CheckedListener() {
                @Override
                public void onChecked(int pos) {
                    // Positions 0 to 5 are sent as the type code unchanged, and higher positions
                    // skip two codes, so position 6 sends 8 and position 7 sends 9.
                    if (pos <= 5){
                        typeFilter = pos;
                    }else {
                        typeFilter = pos + 2;
                    }
                }
            });

            btSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submit applies the choices by dismissing the dialog and calling refresh,
                    // which reloads from page 1 with the current filter and range.
                    selectionDialog.dismiss();
                    refresh();
                }
            });
            selectionDialog.setContentView(contentView);
            // Layout params exist only after setContentView, so the full screen width is applied
            // after that call, and the window is anchored to the bottom.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            selectionDialog.getWindow().setGravity(Gravity.BOTTOM);
            selectionDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        selectionDialog.show();
    }


    /**
     * Renders the items built by groupByMonth, with type 1 as a month header and type 2 as a
     * transaction row; implementing LoadMoreModule gives the adapter the load-more module used for
     * paging.
     */
    public class OrderAdapter extends BaseHeaderAdapter<OrderItem<OrderEntity.CountBean>> implements LoadMoreModule {

        public OrderAdapter(List<OrderItem<OrderEntity.CountBean>> data) {
            super(data);
        }

        @Override
        public void registerItemTypes() {
            // These type numbers must match the ones groupByMonth passes to the OrderItem
            // constructors.
            addItemType(1, R.layout.order_header);
            addItemType(2, R.layout.item_order);
        }

        @Override
        public void convert(BaseViewHolder helper, OrderItem<OrderEntity.CountBean> item) {
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_header, item.getHeader());
                    break;
                case 2:
                    // Each row shows the order name, the type name from getTransactionTypeName,
                    // the formatted order time, the amount and the status.
                    helper.setText(R.id.tv_order_name, item.getData().getOrderName())
                            .setText(R.id.tv_order_type, getTransactionTypeName(item.getData().getPayType()))
                            .setText(R.id.tv_order_time, formatTime(item.getData().getOrderTime()))
                            .setText(R.id.tv_order_amount, String.valueOf(item.getData().getAmount()))
                            .setText(R.id.tv_order_status, item.getData().getStatus());
                    break;
            }
        }
    }

    /**
     * Load-more requests pageIndex2, which the last successful load has already advanced.
     */
    private void loadMore() {
        loadData();
    }


    @Override
    public void loadData() {
        // The request carries the current filter, range and page, so it includes any dialog
        // changes made before the call.
        HttpHelper.getInstance()
                .getTransactionRecord(typeFilter, startTime, endTime, pageIndex2)
                .to(s.x(this))
                .e(
                        new Consumer<ListBaseEntity<OrderEntity>>() {
                            @Override
                            public void accept(ListBaseEntity<OrderEntity> items) throws Throwable {
                                // An empty first page clears the list and shows the empty view; an
                                // empty later page falls through, and an empty list is appended.
                                if (items.getList().size() < 1 && pageIndex2 == 1) {
                                    refreshLayout.setRefreshing(false);
                                    orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                    orderAdapter.getLoadMoreModule().loadMoreFail();
                                    orderAdapter.setNewInstance(null);
                                    orderAdapter.setEmptyView(getEmptyViewLayout());
                                    return;
                                }
                                refreshLayout.setRefreshing(false);
                                orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                // Page 1 replaces the list and later pages append to it; lastMonth
                                // carries over between appends, so headers are not repeated.
                                if (pageIndex2 == 1) {
                                    orderItems = new ArrayList<>();
                                    orderAdapter.setList(groupByMonth(items));
                                } else {
                                    orderAdapter.addData(groupByMonth(items));
                                }

                                // loadMoreEnd stops further load-more requests when the server
                                // reports no next page.
                                if (!items.isHasNextPage()) {
                                    orderAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                                pageIndex2++;

                            }
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                // On failure the list is cleared and the empty view shown,
                                // whichever page was being loaded, and pageIndex2 is left
                                // unchanged.
                                refreshLayout.setRefreshing(false);
                                orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                orderAdapter.getLoadMoreModule().loadMoreFail();
                                orderAdapter.setNewInstance(null);
                                orderAdapter.setEmptyView(getEmptyViewLayout());
                            }
                        }
                );
    }

    @Override
    public void refresh() {
        // Load-more is turned off while page 1 loads, so a scroll cannot request a page against
        // the reset paging; loadData turns it back on when a response or an error arrives.
        orderAdapter.getLoadMoreModule().setAutoLoadMore(true);
        orderAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Resetting lastMonth lets the first entry of the new page 1 get a header even if its
        // month matches the last month of the old list.
        pageIndex2 = 1;
        lastMonth = "";
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_record;
    }

    /**
     * Maps a server type code to a name in the new_transaction_type array: codes 1 to 10 take
     * indices 0 to 9, 30 takes 10, 90 to 93 take 11 to 14, and 22 to 24 take 15 to 17. The array
     * therefore needs at least 18 entries, and any other code gives UNKNOWN.
     */
    public String getTransactionTypeName(int type) {
        String[] transactionArray = getResources().getStringArray(R.array.new_transaction_type);
        String name;
        switch (type) {
            case 1:
                name = transactionArray[0];
                break;
            case 2:
                name = transactionArray[1];
                break;
            case 3:
                name = transactionArray[2];
                break;
            case 4:
                name = transactionArray[3];
                break;
            case 5:
                name = transactionArray[4];
                break;
            case 6:
                name = transactionArray[5];
                break;
            case 7:
                name = transactionArray[6];
                break;
            case 8:
                name = transactionArray[7];
                break;
            case 9:
                name = transactionArray[8];
                break;
            case 10:
                name = transactionArray[9];
                break;
            case 30:
                name = transactionArray[10];
                break;

            case 90:
                name = transactionArray[11];
                break;
            case 91:
                name = transactionArray[12];
                break;
            case 92:
                name = transactionArray[13];
                break;
            case 93:
                name = transactionArray[14];
                break;


            case 22:
                name = transactionArray[15];
                break;
            case 23:
                name = transactionArray[16];
                break;
            case 24:
                name = transactionArray[17];
                break;

            default:
                name = "UNKNOWN";
                break;
        }
        return name;
    }

    @OnClick({R.id.iv_back, R.id.tv_right_action})
    public void onViewClicked(View v) {
        // The back icon leaves the screen, the right-action text opens the filter dialog, and any
        // other id is ignored.
        int id = v.getId();
        if (id != R.id.iv_back) {
            if (id == R.id.tv_right_action) showSelectionDialog();
        } else goBack();
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.transaction_record);
        tvTitle.setAllCaps(true);
        // The right-action text is made visible because it is the entry point to the filter
        // dialog.
        tvRightAction.setVisibility(View.VISIBLE);
        recyclerviewTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter(orderItems);
        recyclerviewTransaction.setAdapter(orderAdapter);
        // The argument 1 is the header item type, so month headers stay pinned while their rows
        // scroll.
        recyclerviewTransaction.addItemDecoration(new PinnedHeaderItemDecoration.b(1).g());//粘贴header
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The default range is the three months up to now, and it is set before the first refresh
        // sends it.
        Date now = new Date();
        endTime = now.getTime();
        startTime = DateUtils.addMonths(now, -3).getTime();
        // The spinner is started here because loadData only turns it off once the response
        // arrives.
        refreshLayout.setRefreshing(true);
        refresh();
        // The load-more listener is registered after the first refresh starts, and each trigger
        // calls loadMore for the next page.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new g.d.a.c.a.t.k_2() {
            @Override
            public void a() {
                loadMore();
            }
        }::a);
        orderAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }
}
