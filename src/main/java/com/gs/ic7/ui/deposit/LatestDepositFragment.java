/*
 * Shows a paged list of the user's deposit orders and lets each row either reopen its payment page
 * or cancel the order. initViews attaches an empty LatestAdapter to the RecyclerView and passes
 * it, with the swipe layout, to bindAdapter. loadData then requests the page numbered pageIndex
 * and hands the reply to onDataLoaded, or calls onLoadEmpty on error. The row buttons arrive as
 * item-child clicks: the pay button opens the web fragment, and the revoke button asks for
 * confirmation before cancelOrder sends the request and patches the matching row.
 */
package com.gs.ic7.ui.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.LatestEntity;
import com.gs.ic7.ui.adapter.LatestAdapter;
import com.gs.ic7.ui.dialog.ShowTwoButtonDialog;

import app.dialog.DialogLauncher;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

public class LatestDepositFragment extends BaseFragment<LatestEntity> {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bet_record)
    public RecyclerView recyclerviewBetRecord;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Created once in initViews with no data; cancelOrder later searches and edits its rows.
     */
    private LatestAdapter latestAdapter;

    /**
     * Back arrow handler, wired by the binding class; it only leaves this screen through goBack.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public void initViews() {
        tvTitle.setText(getString(R.string.latestdeposit));
        // The title is shown in capitals however the string resource is written.
        tvTitle.setAllCaps(true);

        // Starts with no rows; rows arrive from loadData through onDataLoaded.
        latestAdapter = new LatestAdapter(null);

        recyclerviewBetRecord.setAdapter(latestAdapter);
        recyclerviewBetRecord.setLayoutManager(new LinearLayoutManager(getContext()));

        bindAdapter(latestAdapter, refreshLayout);

        latestAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The entity is captured at tap time, so the revoke dialog's callback acts on
                // that row's order.
                LatestEntity entity = latestAdapter.getItem(position);
                // The id of the tapped child picks the action; taps on any other child do nothing.
                switch (view.getId()) {
                    case R.id.continue_pay:
                        // The web fragment gets the list title and this order's stored pay URL, so
                        // it reopens that order's own payment page.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.latestdeposit));
                        bundle.putString("url", entity.getPayUrl());
                        navigate(R.id.web_fragment, bundle);
                        break;
                    case R.id.revoke:
                        // The prompt adds a tab and the order number after the cancel text so the
                        // user sees which order is meant; dismissing the dialog does nothing.
                        DialogLauncher.showTwoButtonDialog(getChildFragmentManager(),
                                getString(R.string.cancel_your_deposit) + "\t" + entity.getOrderNo(),
                                new ShowTwoButtonDialog.TwoButtonListener() {
                                    @Override
                                    public void onYes() {
                                        cancelOrder(entity.getId());
                                    }

                                    @Override
                                    public void dismiss() {

                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * Cancels the order and hides the loading view whether the request succeeds or fails. On
     * success, the row currently holding that order is patched in place rather than refetched.
     */
    private void cancelOrder(int orderId) {

        showLoading();

        // The request takes the entity id, not the order number shown in the prompt.
        HttpHelper.getInstance().cancelOrder(orderId)
                .to(s.x(this))
                .e(o -> {
                            dismissLoading();

                            //手动更改状态, 然后刷新
                            int index = -1;
                            // Matching by id rather than reusing the tapped position means a list
                            // refreshed or reordered while the request was pending still gets the
                            // right row patched; if the order is no longer listed, index stays -1
                            // and only the confirmation dialog appears.
                            for (int i = 0; i < latestAdapter.getData().size(); i++) {
                                if (latestAdapter.getData().get(i).getId() == orderId) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                LatestEntity old = latestAdapter.getItem(index);
                                // Only the status field is overwritten with "3", and only on the local
                                // copy of that order. The list is not reloaded.
                                old.setOrderStatus("3");
                                // Putting the same object back at the same index makes the adapter
                                // redraw just that row with its new status.
                                latestAdapter.setData(index, old);
                            }
                            // Shown after every successful cancel, whether or not a row was
                            // patched; it has no listener.
                            DialogLauncher.showOneButtonDialog(getChildFragmentManager(),
                                    getString(R.string.latest_yes), 2, null);
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                // On failure no message is shown and the list is left unchanged.
                                dismissLoading();
                            }
                        }
                );
    }

    @Override
    public void loadData() {
        // Fetches one page, numbered by the inherited pageIndex; a failed request is handled the
        // same way as an empty page, through onLoadEmpty.
        HttpHelper.getInstance().depositOrder(pageIndex)
                .to(s.x(this))
                .e(new Consumer<ListBaseEntity<LatestEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<LatestEntity> betRecordBaseEntity) throws Throwable {
                        onDataLoaded(betRecordBaseEntity);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        onLoadEmpty();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the binding class looks up.
        return R.layout.fragment_latest_deposit;
    }
}
