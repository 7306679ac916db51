/*
 * Lists the user's bank cards and routes each action on that list. loadData fills the adapter from
 * the server. Tapping a row passes that card to the withdrawal detail screen, and tapping its
 * remove icon only offers a route to support. A footer row opens the add-card screen, but only
 * after the phone and withdrawal-password checks that AppState calls for; a failed check offers a
 * route to account management instead. BankCardAdapter binds each card's logo, holder name, number
 * and bank name into a row.
 */
package com.gs.ic7.ui.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BankCardEntity;
import com.gs.ic7.network.entity.UserInfoEntity;

import g.l.c.s;

import java.util.List;

public class WithdrawalFragment extends BaseFragment {


    //region ButterKnife
    @BindView(R.id.recyclerview_bank_account_list)
    public RecyclerView recyclerviewBankAccountList;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //endregion

    private WithdrawalFragment.BankCardAdapter adapter;

    @Override
    public void initViews() {
        tvTitle.setText(R.string.bank_card_info);
        tvTitle.setAllCaps(true);
        recyclerviewBankAccountList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; loadData replaces its list when the request succeeds.
        adapter = new WithdrawalFragment.BankCardAdapter(R.layout.item_bank_card, null);
        recyclerviewBankAccountList.setAdapter(adapter);
        //footerView
        View footerView = View.inflate(getContext(), R.layout.item_add_bank, null);
        // The footer is a separate view with its own click listener, so tapping it does not
        // trigger the row item-click handler.
        adapter.addFooterView(footerView);
        //移除卡片方法
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                showConfirmDialog(getString(R.string.please_contact_our_customer_service),new ConfirmListener(){
                    @Override
                    public void confirm() {
                        navigate(R.id.support_fragment,null);
                    }

                    @Override
                    public void cancel() {

                    }
                });


            }
        });
        //提款
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Bundle bundle = new Bundle();
                // The lambda parameter named adapter hides the field, so the outer instance is
                // named explicitly; the card goes under the "bank_data" key that
                // WithdrawalDetailFragment reads.
                bundle.putSerializable("bank_data", WithdrawalFragment.this.adapter.getItem(position));
                navigate(R.id.withdraw_detail_fragment, bundle);

            }
        });
        //footerView点击
        footerView.setOnClickListener(v -> {
            // The checks read the user info cached in AppState and do not make a network request.
            UserInfoEntity.UserInfoBean user = AppState.userInfo.getUserInfo();
            // With this versionCode, a missing phone number or an invalid withdrawal password
            // shows one combined notice; otherwise the add-card screen opens.
            if(AppState.versionCode == 2){
                if (TextUtils.isEmpty(user.getMobilePhone()) ||
                        !user.isWithdrawPasswordValid()) {
                    showConfirmDialog(getString(R.string.bind_card_notice), new ConfirmListener() {
                        @Override
                        public void confirm() {
                            navigate(R.id.account_manager_fragment, null);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    navigate(R.id.add_card_fragment, null);
                }
                // Returning here keeps this branch from falling through into the step-by-step
                // checks below.
                return;
            }
            // When hasShownSplash is set, the phone is checked before the withdrawal password, so
            // the user is told about one missing step at a time. When it is not set, the add-card
            // screen opens with no checks.
            if (AppState.hasShownSplash) {
                if (!user.isMobileValid()) {
                    showConfirmDialog(getString(R.string.verify_your_phone_number_please), new ConfirmListener() {
                        @Override
                        public void confirm() {
                            navigate(R.id.account_manager_fragment, null);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else if (!user.isWithdrawPasswordValid()) {
                    showConfirmDialog(getString(R.string.set_transaction_password_first), new ConfirmListener() {
                        @Override
                        public void confirm() {
                            navigate(R.id.account_manager_fragment, null);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    navigate(R.id.add_card_fragment);
                }
            } else {
                navigate(R.id.add_card_fragment);
            }
        });
        loadData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public void loadData() {
        // A successful reply replaces the whole list through setNewInstance; nothing is changed
        // when the request fails.
        HttpHelper.getInstance().getBankCardList().to(s.x(this)).e(bankCardList ->
                adapter.setNewInstance(bankCardList), (OnError) (errorInfo) -> {

        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal;
    }

    /**
     * A non-static inner class, so convert can use the fragment's AppState-based URL building the
     * same way the detail screen does.
     */
    public class BankCardAdapter extends BaseQuickAdapter<BankCardEntity, BaseViewHolder> {

        public BankCardAdapter(int layoutResId, List<BankCardEntity> data) {
            super(layoutResId, data);
            // Registering the remove icon here is what routes its taps to the child-click listener
            // set in initViews.
            addChildClickViewIds(R.id.iv_remove_card);
        }

        /**
         * Called for each visible row; it loads the logo from AppState.lastMessage plus "/banks/"
         * plus the bank code plus ".png", then sets the three text fields in a chain.
         */
        @Override
        public void convert(BaseViewHolder helper, BankCardEntity item) {
            //填充logo
            Glide.with(getContext()).load(AppState.lastMessage + "/banks/" + item.getBankCode() + ".png").into((ImageView) helper.getView(R.id.iv_bank_logo));
            helper
                    .setText(R.id.tv_card_holder_name, item.getPersonname())
                    .setText(R.id.tv_card_number, item.getBankNumber())
                    .setText(R.id.tv_bank_name, item.getBankName());

        }


    }

}
