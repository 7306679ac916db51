/*
 * Shows a searchable, paged list of team members with two team totals above it. initViews hands
 * the list adapter and the pull-to-refresh layout to bindAdapter, shows the clear icon only while
 * the search box has text, and requests the totals. loadData sends the current page index and the
 * last committed search key, then passes the reply to onDataLoaded, or to onLoadEmpty on error.
 * The search and clear buttons change that key and then call refresh.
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
import com.gs.ic7.network.entity.TeamListEntity;
import com.gs.ic7.network.entity.TotalInfoEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class TeamInquiryFragment extends BaseFragment<TeamListEntity> {
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_search_delete)
    public ImageView ivSearchDelete;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_new)
    public TextView tvNew;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Committed filter sent with every page request. It starts empty and changes only in onClick,
     * never while the user types.
     */
    private String searchKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_inquiry;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_search_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_search:
                // With an empty box the search button does nothing, so the previous key stays in
                // force. Only the delete icon clears it.
                if(etSearch.getText().length()>0) {
                    hideKeyboard();
                    searchKey = etSearch.getText().toString();
                    refresh();
                }
                break;

            case R.id.iv_search_delete:
                // Clearing the text also fires the watcher below, which hides this delete icon
                // again.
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
        tvTitle.setText(R.string.team_inquiry);
        tvTitle.setAllCaps(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data, so no rows show until a load delivers them.
        TeamListAdapter adapter = new TeamListAdapter(R.layout.item_team_performance, null);
        recyclerview.setAdapter(adapter);
        bindAdapter(adapter, refreshLayout);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text at all, even one space, shows the delete icon. An empty box hides it.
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
        // Totals are requested once per initViews call. Search, clear and refresh do not request
        // them again.
        loadTotalInfo();
    }

    @Override
    public void loadData() {
        // The key is the one taken when search or delete was last pressed, so later pages keep
        // the same filter even if the text has been edited since.
        String key=searchKey;
        HttpHelper.getInstance().queryTeamList(pageIndex,key)
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<TeamListEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<TeamListEntity> listBaseEntity) throws Throwable {
                        onListLoaded(TeamInquiryFragment.this, listBaseEntity);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        onListFailed(TeamInquiryFragment.this);
                    }
                });
    }

    /**
     * Static helper that takes the fragment explicitly and passes the whole response to
     * onDataLoaded.
     */
    public static void onListLoaded(TeamInquiryFragment host, ListBaseEntity listBaseEntity) {
        host.onDataLoaded(listBaseEntity);
    }

    /**
     * A failed page request goes to onLoadEmpty. The ErrorInfo is not read.
     */
    public static void onListFailed(TeamInquiryFragment host) {
        host.onLoadEmpty();
    }

    private void loadTotalInfo(){
        HttpHelper.getInstance().queryTeamTotalInfo()
                .to(s.x(this))
                .e(new Consumer<TotalInfoEntity>() {
                    @Override
                    public void accept(TotalInfoEntity totalInfoEntity) throws Throwable {
                        tvTotal.setText(String.valueOf(totalInfoEntity.getTotalCount()));
                        tvNew.setText(String.valueOf(totalInfoEntity.getTodayNew()));
                    }
                }, new OnError() {
                    // Errors for the totals are ignored, so tvTotal and tvNew keep whatever text
                    // they showed before.
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }
    public class TeamListAdapter extends BaseAdapter<TeamListEntity> {

        public TeamListAdapter(int layoutResId, List<TeamListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder baseViewHolder, TeamListEntity item) {
            // The four column titles are rewritten on every bind along with the values, because
            // TeamPerformanceFragment puts other titles in this same item layout. tv_title4 joins
            // two strings, the team-performance label followed by the today label. Its size is
            // then set to 11sp.
            baseViewHolder
                    .setText(R.id.tv_content1,item.getUserAccount())
                    .setText(R.id.tv_content2,String.valueOf(item.getPromoteAccount()))
                    .setText(R.id.tv_content3,String.valueOf(item.getTeamCount()))
                    .setText(R.id.tv_content4,String.valueOf(item.getBetflow()))
                    .setText(R.id.tv_title4,getString(R.string.performance_of_team)+getString(R.string.today1))
                    .setText(R.id.tv_title2, R.string.agent)
                    .setText(R.id.tv_title1, R.string.account)
                    .setText(R.id.tv_title3, R.string.number_of_agent)
            ;
            ((TextView)baseViewHolder.getView(R.id.tv_title4)).setTextSize(11);
        }
    }
}
