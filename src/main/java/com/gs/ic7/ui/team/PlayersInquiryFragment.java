/*
 * Shows a paged list of TeamListEntity rows filtered by a keyword, plus two summary counts.
 * initViews sets up the RecyclerView with PlayerListAdapter, hands the adapter and refresh layout
 * to the base class through bindAdapter, and requests the counts once. loadData fetches one page
 * using the inherited pageIndex and searchKeyword, then passes the result to onDataLoaded, or
 * calls onLoadEmpty on error. The search and clear buttons change searchKeyword and call refresh.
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

public class PlayersInquiryFragment extends BaseFragment<TeamListEntity> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_search_delete)
    public ImageView ivSearchDelete;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_new)
    public TextView tvNew;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Holds the keyword last submitted with the search button, not the live text of etSearch.
     * Typing "ab" and tapping search stores "ab"; editing the field to "abc" without tapping again
     * keeps "ab" for later pages.
     */
    private String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_players_inquiry;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;

            case R.id.iv_search:
                // Tapping search with an empty field does nothing, so an earlier keyword stays
                // active; the filter is cleared only through iv_search_delete.
                if (etSearch.getText().length() > 0) {
                    hideKeyboard();
                    searchKeyword = etSearch.getText().toString();
                    refresh();
                }
                break;

            case R.id.iv_search_delete:
                // Setting empty text also fires the text watcher, which hides this delete icon.
                etSearch.setText("");
                searchKeyword = "";
                refresh();
                break;
        }
    }

    @Override
    public void initViews() {

        tvTitle.setText(R.string.players_inquiry);
        tvTitle.setAllCaps(true);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        PlayerListAdapter adapter = new PlayerListAdapter(R.layout.item_team_performance, null);
        recyclerview.setAdapter(adapter);

        bindAdapter(adapter, refreshLayout);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the delete icon whenever the field has text and hides it when the field is
                // empty, whether or not a search has been submitted.
                if (s.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // loadTotalInfo is private and called only here, so search, clear and refresh leave these
        // counts unchanged and they do not follow the keyword.
        loadTotalInfo();
    }

    @Override
    public void loadData() {

        // The keyword last submitted is sent, including when empty.
        String keyword = searchKeyword;
        HttpHelper.getInstance()
                .queryBelongList(pageIndex, keyword)
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<TeamListEntity>>() {
                            @Override
                            public void accept(ListBaseEntity<TeamListEntity> data) throws Throwable {
                                onDataLoaded(data);
                            }
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                onLoadEmpty();
                            }
                        });
    }

    /**
     * The error callback is empty, so on failure tvTotal and tvNew keep whatever text they already
     * had.
     */
    private void loadTotalInfo() {

        HttpHelper.getInstance()
                .queryBelongTotalInfo()
                .to(s.x(this))
                .e(new Consumer<TotalInfoEntity>() {
                    @Override
                    public void accept(TotalInfoEntity data) throws Throwable {
                        tvTotal.setText(String.valueOf(data.getTotalCount()));
                        tvNew.setText(String.valueOf(data.getTodayNew()));
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                    }
                });
    }

    /**
     * Declared as an inner class so that bindItem can call the fragment's getString.
     */
    public class PlayerListAdapter extends BaseAdapter<TeamListEntity> {

        public PlayerListAdapter(int layoutResId, List<TeamListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, TeamListEntity item) {
            // The first column numbers rows from 1 by adapter position, so the third row shows 3;
            // the other columns show the item's account, promote account and bet flow.
            helper.setText(R.id.tv_content1, String.valueOf(helper.getAdapterPosition() + 1))
                    .setText(R.id.tv_content2, item.getUserAccount())
                    .setText(R.id.tv_content3, String.valueOf(item.getPromoteAccount()))
                    .setText(R.id.tv_content4, String.valueOf(item.getBetflow()));
            // The fourth column's heading is part of each item, so every bind sets it to the
            // direct affiliate label joined with the today suffix, at 11 scaled pixels.
            helper.setText(R.id.tv_title4, getString(R.string.direct_affiliate_performance)+getString(R.string.today1));
            ((TextView)helper.getView(R.id.tv_title4)).setTextSize(11);
        }
    }
}
