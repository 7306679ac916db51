/*
 * Shows a paged, searchable list of accounts with their upline and a bet amount, set up from
 * fragment arguments. initViews reads type, gameType, timeType and title, then wires the list,
 * pull-to-refresh and clear icon as the inquiry screen does. loadData sends those three settings
 * with the page index and the committed search key. The reply goes to onDataLoaded and any error
 * to onLoadEmpty. The adapter chooses its fourth column from type.
 */
package com.gs.ic7.ui.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.gs.ic7.network.entity.TeamPerformanceEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class TeamPerformanceFragment extends BaseFragment<TeamPerformanceEntity> {
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_search_delete)
    public ImageView ivSearchDelete;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Committed filter. It changes only through the search and delete clicks, never while typing.
     */
    private String searchKey = "";

    public int type;// 2-直属业绩
    /**
     * timeType and gameType are only passed on to the request. They are read in initViews, so a
     * loadData call before that would send null and 0.
     */
    public String timeType;
    public int gameType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_performance;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_search_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_search:
                // Search with an empty box is ignored, and the previous key is kept.
                if(etSearch.getText().length()>0) {
                    hideKeyboard();
                    searchKey = etSearch.getText().toString();
                    refresh();
                }
                break;

            case R.id.iv_search_delete:
                etSearch.setText("");
                searchKey = "";
                refresh();
                break;
        }
    }

    /**
     * 初始化数据相关
     */
    @Override
    public void initViews() {
        // getArguments() must return a Bundle, or this throws NullPointerException. A missing int
        // reads as 0 and a missing string as null, so an absent type falls to the
        // total-performance column.
        type = getArguments().getInt("type");
        gameType = getArguments().getInt("gameType");
        timeType = getArguments().getString("timeType");
        String title = getArguments().getString("title");
        tvTitle.setText(title);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Same item layout as the inquiry list. bindItem below relabels its fourth title.
        TeamPerformanceAdapter adapter = new TeamPerformanceAdapter(R.layout.item_team_performance, null);
        recyclerview.setAdapter(adapter);
        bindAdapter(adapter, refreshLayout);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData() {
        // The key is the one taken when search or delete was last pressed, so later pages keep
        // the same filter even if the text has been edited since.
        String key=searchKey;
        HttpHelper.getInstance().queryDailyPromoteList(timeType,gameType,type,pageIndex,key)
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<TeamPerformanceEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<TeamPerformanceEntity> listBaseEntity) throws Throwable {
                        onListLoaded(TeamPerformanceFragment.this, listBaseEntity);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        onListFailed(TeamPerformanceFragment.this);
                    }
                });
    }

    /**
     * Same as the inquiry screen: the response goes straight to onDataLoaded.
     */
    public static void onListLoaded(TeamPerformanceFragment host, ListBaseEntity listBaseEntity) {
        host.onDataLoaded(listBaseEntity);
    }

    /**
     * A failed request goes to onLoadEmpty without the error being read.
     */
    public static void onListFailed(TeamPerformanceFragment host) {
        host.onLoadEmpty();
    }

    public class TeamPerformanceAdapter extends BaseAdapter<TeamPerformanceEntity> {

        public TeamPerformanceAdapter(int layoutResId, List<TeamPerformanceEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder baseViewHolder, TeamPerformanceEntity item) {
            // The first column is a rank made from the row's adapter position plus one. The first
            // row shows 1 and the tenth shows 10.
            baseViewHolder
                    .setText(R.id.tv_content1,String.valueOf(baseViewHolder.getAdapterPosition()+1))
                    .setText(R.id.tv_content2,String.valueOf(item.getUserAccount()))
                    .setText(R.id.tv_content3,String.valueOf(item.getUpUserAccount()))
            ;
            // When type is 2, the row shows the account's own bet amount under the
            // direct-affiliate label at 11sp. Any other value, including 0 from missing arguments,
            // shows the total bet amount under the team label at 13sp.
            if (type==2) {
                baseViewHolder
                        .setText(R.id.tv_content4, String.valueOf(item.getBetAmount()))
                        .setText(R.id.tv_title4, R.string.direct_affiliate_performance)
                ;
                ((TextView) baseViewHolder.getView(R.id.tv_title4)).setTextSize(11);
            } else {
                baseViewHolder
                        .setText(R.id.tv_content4, String.valueOf(item.getTotalBetAmount()))
                        .setText(R.id.tv_title4, R.string.team_performance);
                ((TextView)baseViewHolder.getView(R.id.tv_title4)).setTextSize(13);
            }
        }
    }
}
