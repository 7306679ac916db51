/*
 * Lists cricket bets page by page, filtered by a status code chosen from tabs built from the
 * cricket_status string array. Selecting a tab sets statusFilter and calls refresh(), and loadData
 * passes pageIndex and statusFilter to HttpHelper.getBets and hands the result to onDataLoaded.
 * Rows show a localized status in a matching color, each row's copy button copies its order
 * number, and a load error clears the list and shows an empty view whose button switches
 * MainActivity to tab 0.
 */
package com.gs.ic7.ui.profile;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.CricketBetRecordEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class CricketBetRecordFragment extends BaseFragment<CricketBetRecordEntity> {
    @BindView(R.id.bt_empty)
    public Button btEmpty;

    public class CricketBetRecordAdapter extends BaseAdapter<CricketBetRecordEntity> {
        public CricketBetRecordAdapter(int layoutResId, List<CricketBetRecordEntity> data) {
            super(layoutResId, data);
            // Registering bt_copy here lets the child click listener set in initViews receive its
            // clicks.
            addChildClickViewIds(R.id.bt_copy);
        }

        @Override
        public void bindItem(BaseViewHolder holder, CricketBetRecordEntity item) {
            // getStatusText returns 0 for an unknown code, and then the raw status string is shown
            // instead of a resource.
            holder.setText(R.id.tv_title, item.getSeasonName())
                    .setText(R.id.tv_event_name, item.getMatchName())
                    .setText(R.id.tv_game_name, item.getMarketName())
                    .setText(R.id.tv_betting_content, item.getBetName())
                    .setText(R.id.tv_bet_amount, item.getBetAmount())
                    .setText(R.id.tv_odds, item.getBetOdd())
                    .setText(R.id.tv_revenue, item.getProfitAmount())
                    .setText(R.id.tv_status, getStatusText(item.getStatus()) != 0 ? getResources().getString(getStatusText(item.getStatus())) : item.getStatus())
                    .setTextColor(R.id.tv_status, getStatusColor(item.getStatus()))
                    .setText(R.id.tv_order_no, item.getOrderNo());
        }
    }

    private CricketBetRecordAdapter adapter;
    /**
     * Starts as "99", the code tab 0 sets, so the first load matches the tab selected by default.
     */
    private String statusFilter = "99";

    @Override
    public void initViews() {
        String[] tabs = getResources().getStringArray(R.array.cricket_status);
        for (String tab : tabs) {
            this.tab.addTab(this.tab.newTab().setText(tab));
        }
        // Added after the tabs, so TabLayout's automatic selection of the first added tab triggers
        // no refresh. Only positions 0 and 1 change the filter; any further tab refreshes with the
        // previous one.
        this.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab1) {
                switch (tab1.getPosition()) {
                    case 0:
                        statusFilter = "99";
                        break;
                    case 1:
                        statusFilter = "100";
                        break;
                }
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CricketBetRecordAdapter(R.layout.item_cricket_record, null);
        recyclerview.setAdapter(adapter);
        bindAdapter(adapter, refreshLayout);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The clicked position identifies the row, so the copied number is that row's
                // order number.
                CricketBetRecordEntity item = (CricketBetRecordEntity) adapter.getItem(position);
                copyToClipboard(item.getOrderNo());
            }
        });
        // Requires the host activity to be MainActivity; the button selects its tab 0.
        btEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) (getActivity())).selectTab(0);
            }
        });
    }

    /**
     * "0" gives red, "1" the blue resource, "-1" and "99" the default text color; any other code
     * returns 0.
     */
    private int getStatusColor(String status) {
        switch (status) {
            case "0":
                return Color.parseColor("#ff0000");
            case "1":
                return getResources().getColor(R.color.blue);
            case "-1":
                return getResources().getColor(R.color.text_deafult_color);
            case "99":
                return getResources().getColor(R.color.text_deafult_color);
            default:
                return 0;
        }
    }

    private int getStatusText(String status) {
        switch (status) {
            case "0":
                return R.string.lose;
            case "1":
                return R.string.win;
            case "-1":
                return R.string.principal_return;
            case "99":
                return R.string.unsettlement;
            default:
                return 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cricket_bet_record;
    }

    @BindView(R.id.tab)
    public TabLayout tab;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_view)
    public LinearLayout llEmptyView;

    @Override
    public void loadData() {
        HttpHelper.getInstance().getBets(pageIndex, statusFilter).to(s.x(this)).e(new Consumer<ListBaseEntity<CricketBetRecordEntity>>() {
            @Override
            public void accept(ListBaseEntity<CricketBetRecordEntity> cricketBetRecordEntityListBaseEntity) throws Throwable {
                // The empty view is hidden only after onDataLoaded has taken the page.
                onDataLoaded(cricketBetRecordEntityListBaseEntity);
                llEmptyView.setVisibility(View.GONE);
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
                // The error path resets list state itself: the spinner stops, load-more is enabled
                // and then marked failed, the items are cleared and the empty view is shown.
                refreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
                adapter.setNewInstance(null);
                llEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
