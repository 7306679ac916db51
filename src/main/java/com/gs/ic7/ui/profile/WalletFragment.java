/*
 * Shows the wallet screen: the user's balances and a list of per-game account balances, loaded
 * from the server into the shared AppState.userInfo. initViews sets up the title bar and the list,
 * seeds the adapter with any user info already cached in AppState, then calls loadAccountInfo to
 * refresh it. Taps are routed through onViewClicked, which refreshes balances, moves game balances
 * to the main account via withdrawGames, or navigates to the deposit, withdraw and transaction
 * screens. Each request shows a loading indicator and dismisses it on both success and error.
 */
package com.gs.ic7.ui.profile;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.UserInfoEntity;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.tv_main_balance)
    public TextView tvMainBalance;
    @BindView(R.id.tv_main_account)
    public TextView tvMainAccount;
    @BindView(R.id.bt_deposit)
    public MaterialButton btDeposit;
    @BindView(R.id.bt_withdraw)
    public MaterialButton btWithdraw;
    @BindView(R.id.bt_put_money_to_main_account)
    public MaterialButton btPutMoneyToMainAccount;
    @BindView(R.id.recyclerview_wallet)
    public RecyclerView recyclerviewWallet;


    /**
     * Created in initViews before the first loadAccountInfo call, because the success callback
     * calls setNewInstance on it and it must exist by then.
     */
    private GameAccountAdapter accountAdapter;

    /**
     * Fetches the user info, replaces the shared AppState.userInfo with it, and fills both balance
     * texts and the game account list from its assets map. Errors only dismiss the loading
     * indicator, so the previous values stay on screen.
     */
    private void loadAccountInfo() {
        showLoading();
        HttpHelper.getInstance().getUserInfo()
                .to(s.x(this))
                .e(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(UserInfoEntity userInfo) throws Throwable {
                        AppState.userInfo = userInfo;
                        // tv_main_balance shows the account balance and tv_main_account shows the
                        // main balance, each prefixed with the currency symbol string.
                        tvMainBalance.setText(getString(R.string.currency_symbol) + AppState.userInfo.getAssetsInfoMap().getAccountBalance());
                        tvMainAccount.setText(getString(R.string.currency_symbol) + AppState.userInfo.getAssetsInfoMap().getMainBalance());
                        // Replaces the adapter's data with the fresh list, so repeated refreshes
                        // do not add duplicate rows.
                        accountAdapter.setNewInstance(AppState.userInfo.getAssetsInfoMap().getGameAccountList());
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissLoading();
                    }
                });
    }

    // Moves the game account balances back to the main account
    private void withdrawGames() {
        showLoading();
        // Success only reports with a snackbar and does not reload the displayed balances; tapping
        // the main balance text calls loadAccountInfo to refresh them. On error the snackbar shows
        // the throwable's message.
        HttpHelper.getInstance().withdrawGames()
                .to(s.x(this))
                .e(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        dismissLoading();
                        showSnackbar(getString(R.string.success));
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissLoading();
                        showSnackbar(error.getThrowable().getMessage());
                    }
                });
    }

    @OnClick({R.id.bt_deposit, R.id.bt_withdraw, R.id.tv_main_balance, R.id.bt_put_money_to_main_account, R.id.tv_right_action,R.id.iv_back})
    public void onViewClicked(View v) {
        // Six ids reach this method through the bindings, and tapping the main balance doubles as
        // a manual refresh.
        switch (v.getId()) {
            case R.id.tv_main_balance: {
                loadAccountInfo();
                break;
            }
            case R.id.bt_put_money_to_main_account: {
                withdrawGames();
                break;
            }
            case R.id.bt_deposit: {
                navigate(R.id.deposit_fragment);
                break;
            }
            case R.id.bt_withdraw: {
                // The withdraw destination is reached with null as the second argument, while the
                // deposit and transaction screens use the single-argument navigate.
                navigate(R.id.withdraw_fragment, null);
                break;
            }

            case R.id.tv_right_action: {
                navigate(R.id.transaction_fragment);
                break;
            }
            case R.id.iv_back: {
                goBack();
                break;
            }
        }
    }


    @Override
    public void initViews() {
        tvTitle.setText(R.string.wallet);
        tvTitle.setAllCaps(true);
        // The right action is shown as an icon only: the transaction record drawable is placed at
        // the start side and the text is cleared.
        tvRightAction.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_wallet_transaction_record);
        tvRightAction.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        tvRightAction.setText("");

        recyclerviewWallet.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(getResources().getColor(R.color.text_color_gray)));
        recyclerviewWallet.addItemDecoration(divider);
        // Seeds the list from cached user info when present, so rows show before the request
        // returns; with no cached info the adapter starts with null data.
        accountAdapter = new GameAccountAdapter(R.layout.item_wallet,
                AppState.userInfo != null ? AppState.userInfo.getAssetsInfoMap().getGameAccountList() : null);
        recyclerviewWallet.setAdapter(accountAdapter);
        loadAccountInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }


    /**
     * Inner, non-static class so convert can call the fragment's getString for the currency
     * symbol. Each row shows a game account's name and its money amount with that symbol prefixed.
     */
    public class GameAccountAdapter extends BaseQuickAdapter<UserInfoEntity.AssetsInfoMapBean.GameAccountListBean,BaseViewHolder>{


        public GameAccountAdapter(int layoutResId, @Nullable List<UserInfoEntity.AssetsInfoMapBean.GameAccountListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, UserInfoEntity.AssetsInfoMapBean.GameAccountListBean item) {
              helper.setText(R.id.tv_platform_name,item.getName())
                      .setText(R.id.tv_platform_amount,getString(R.string.currency_symbol) + item.getMoney());
        }
    }
}
