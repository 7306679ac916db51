/*
 * Paged list of commission withdrawal records, shown in a RecyclerView with row dividers.
 * initViews builds the adapter and hands it to the base class through bindAdapter. loadData
 * requests the page given by the inherited pageIndex and passes the result to onDataLoaded, or
 * calls onLoadEmpty when the request reports an error.
 */
package com.gs.ic7.ui.team;

import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.CommissionWithdrawRecordEntity;
import com.gs.ic7.ui.adapter.BaseAdapter;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class CommissionWithdrawRecordFragment extends BaseFragment<CommissionWithdrawRecordEntity> {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @OnClick(R.id.iv_back)
    public void onClick() {
        goBack();
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.commission_withdraw_record);
        tvTitle.setAllCaps(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no data; rows come only from loadData's results.
        RecordAdapter adapter = new RecordAdapter(R.layout.item_commission_withdraw_record, null);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        bindAdapter(adapter, null);
    }

    @Override
    public void loadData() {
        // Only pageIndex is sent, so the page size is not chosen in this class.
        HttpHelper.getInstance().queryMyPromoteGiftLogList(pageIndex).to(s.x(this))
                .e(new Consumer<ListBaseEntity<CommissionWithdrawRecordEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<CommissionWithdrawRecordEntity> result) throws Throwable {
                        onDataLoaded(result);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Errors are not shown to the user, and a failed request is handled the
                        // same way as an empty page.
                        onLoadEmpty();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commission_withdraw_record;
    }

    public class RecordAdapter extends BaseAdapter<CommissionWithdrawRecordEntity> {

        public RecordAdapter(int layoutResId, List<CommissionWithdrawRecordEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void bindItem(BaseViewHolder helper, CommissionWithdrawRecordEntity item) {
            // Every row shows the success string as its status, whatever the entity holds. The
            // amount is shown through String.valueOf with no formatting.
            helper.setText(R.id.tv_time, formatTime(item.getCreateTime()))
                    .setText(R.id.tv_amount, String.valueOf(item.getAmount()))
                    .setText(R.id.tv_status, R.string.success);
        }
    }
}
