/*
 * Lets the user pick one of the payment channels returned for a pay code, choose or type an amount
 * within that channel's limits, and open the payment gateway page in GameWebActivity. initViews
 * sets up the two lists and the amount box, then loadData fetches the channels.
 * onDepositInfoLoaded marks the first channel, and showDepositInfo copies its limits, notice text
 * and fixed amounts into the fields that the amount chips, the notice action and submitDeposit
 * read. paySelection and bankSelection run parallel to payList and fixedAmounts and flag the
 * highlighted row in each. The inner adapters read them by position, so each must stay as long as
 * its data list.
 */
package com.gs.ic7.ui.deposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.DepositInfoEntity;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.WebDialogFragment;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;

import app.core.AppState;
import app.dialog.DialogLauncher;

import g.l.c.s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 在线存款
 */
public class OnLineFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.recyclerview_bank)
    public RecyclerView recyclerviewBank;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.bt_next)
    public MaterialButton btNext;
    @BindView(R.id.et_deposit_amount)
    public EditText mPutEdit;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    //selection
    private List<Boolean> bankSelection;

    private String payName;

    //金额相关
    private double minAmount;
    /**
     * Together with minAmount, the inclusive bounds of the selected channel, checked in
     * submitDeposit; both stay 0 until showDepositInfo runs.
     */
    private double maxAmount;
    private BankAdapter bankAdapter;

    //固定金额
    private List<String> fixedAmounts = new ArrayList<>();
    /**
     * False when the channel has fixed amounts; the amount box is then disabled and only tapping a
     * chip fills it.
     */
    private boolean amountEditable = true;

    /**
     * Notice text of the selected channel; when it is null or empty, the notice action does
     * nothing.
     */
    private String remark;

    /**
     * Shared with PayAdapter as its data list, so filling this list and notifying the adapter
     * redraws the channel rows.
     */
    private List<DepositInfoEntity> payList = new ArrayList<>();

    /**
     * One flag per payList entry; only the tapped or first-loaded channel is true.
     */
    private List<Boolean> paySelection = new ArrayList<>();

    /**
     * The channel chosen last; submitDeposit takes its id and pay type for the gateway URL.
     */
    private DepositInfoEntity depositInfo;

    private PayAdapter payAdapter;

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_right_action, R.id.bt_next})
    public void onViewClicked(View view) {
        // Back and cancel both leave the screen; the right-hand action opens the notice and next
        // submits.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                goBack();
                break;
            case R.id.tv_right_action:
                showNotice();
                break;
            case R.id.bt_next:
                submitDeposit();
                break;
        }
    }

    @Override
    public void initViews() {
        // Both "name" and "pay_code" are read from the arguments, the second one in loadData.
        payName = getArguments().getString("name");
        tvTitle.setText(payName);

        recyclerviewBank.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // fixedAmounts is still empty here, so this list starts empty; showDepositInfo rebuilds it
        // for each channel.
        bankSelection = new ArrayList<>(fixedAmounts.size());
        for (int i = 0; i < fixedAmounts.size(); i++) {
            bankSelection.add(i, false);
        }

        payAdapter = new PayAdapter(R.layout.item_online_adapter, payList);
        recyclerView.setAdapter(payAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly one channel ends up flagged; the box is then cleared so the amount typed
                // for the previous channel is not kept under the new limits.
                for (int i = 0; i < paySelection.size(); i++) {
                    paySelection.set(i, false);
                }
                paySelection.set(position, true);
                adapter.notifyDataSetChanged();

                //展示信息
                showDepositInfo(payList.get(position));
                mPutEdit.setText("");
            }
        });

        // Tapping a chip writes its text into the amount box, and the text watcher then marks the
        // same chip by string match.
        bankAdapter = new BankAdapter(R.layout.item_adapter_online, fixedAmounts);
        bankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                for (int i = 0; i < bankSelection.size(); i++) {
                    bankSelection.set(i, false);
                }

                bankSelection.set(position, true);

                mPutEdit.setText(fixedAmounts.get(position));

                bankAdapter.notifyDataSetChanged();
            }
        });

        recyclerviewBank.setAdapter(bankAdapter);

        mPutEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching uses exact string equality, so with chips "100,200" the text "100"
                // marks the first chip but "100.0" marks none; empty text returns early and leaves
                // the previous mark in place.
                String input = s.toString();
                if (!TextUtils.isEmpty(input)) {
                    //匹配 更新selection
                    for (int i = 0; i < fixedAmounts.size(); i++) {
                        if (input.equals(fixedAmounts.get(i))) {
                            bankSelection.set(i, true);
                        } else {
                            bankSelection.set(i, false);
                        }
                    }
                    bankAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The channels load as soon as the views are ready.
        loadData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        showLoading();

        // On success the reply goes to onDepositInfoLoaded and on failure to onPayInfoError; both
        // hide the loading view.
        String payCode = getArguments().getString("pay_code");
        HttpHelper.getInstance().getDepositInfo(payCode)
                .to(s.x(this))
                .e(this::onDepositInfoLoaded, (OnError) this::onPayInfoError);
    }

    /**
     * Appends the channels and one flag for each, with only the first true: three channels give
     * [true, false, false]. It then shows the first channel's details.
     */
    private void onDepositInfoLoaded(List payList) throws Throwable {
        dismissLoading();

        this.payList.addAll(payList);

        for (int i = 0; i < this.payList.size(); i++) {
            if (i == 0) {
                paySelection.add(true);
            } else {
                paySelection.add(false);
            }
        }

        payAdapter.notifyDataSetChanged();

        //展示第一个
        showDepositInfo(this.payList.get(0));
    }

    private void onPayInfoError(ErrorInfo error) throws Exception {
        dismissLoading();

        // For error code 202, a one-button dialog opens the latest-deposit list on confirm and
        // leaves this screen when dismissed; any other code only shows the message.
        if (error.getErrorCode() == 202) {
            DialogLauncher.showOneButtonDialog(getChildFragmentManager(), error.getMessage(),
                    1, new ShowOneButtonDialog.OneButtonListener() {
                        @Override
                        public void onConfirm() {
                            navigate(R.id.fragment_latest_deposit, null);
                        }

                        @Override
                        public void dismiss() {
                            goBack();
                        }
                    });
        } else {
            showMessageDialog(error.getMessage());
        }
    }

    /**
     * Makes the given channel current: a hasFixedAmount of 0 keeps the amount box editable, and
     * any other value disables it.
     */
    private void showDepositInfo(DepositInfoEntity depositInfo) {
        //保存
        this.depositInfo = depositInfo;

        minAmount = this.depositInfo.getDepositMin();
        maxAmount = this.depositInfo.getDepositMax();

        remark = this.depositInfo.getRemarkEn();
        amountEditable = this.depositInfo.getHasFixedAmount() == 0;
        boolean keyValueAvailable = !TextUtils.isEmpty(this.depositInfo.getFixedAmountList());

        //输入框是否可以编辑
        mPutEdit.setEnabled(amountEditable);

        // The old chips are cleared and redrawn first, so a channel without a fixed list shows no
        // chips.
        fixedAmounts.clear();
        bankSelection = new ArrayList<>();
        bankAdapter.notifyDataSetChanged();

        if (keyValueAvailable) {
            String fixedAmountList = this.depositInfo.getFixedAmountList();
            if (!TextUtils.isEmpty(fixedAmountList)) {
                // The list is comma-separated: "100,200,500" gives three chips, all unmarked until
                // the typed text equals one of them. Any spaces around the values are kept and
                // then have to match exactly.
                String[] array = fixedAmountList.split(",");

                if (array.length > 0) {
                    fixedAmounts.clear();
                    fixedAmounts.addAll(Arrays.asList(array));
                }

                // Rebuilt to the new size before notifying, so that BankAdapter finds a flag at
                // every position.
                bankSelection = new ArrayList<>(fixedAmounts.size());
                for (int i = 0; i < fixedAmounts.size(); i++) {
                    bankSelection.add(i, false);
                }

                bankAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 公告
     */
    private void showNotice() {
        if (TextUtils.isEmpty(remark)) return;
        WebDialogFragment fragment = new WebDialogFragment(remark);
        fragment.show(getChildFragmentManager(), "notice");
    }

    /**
     * 提交
     */
    private void submitDeposit() {
        // The trimmed text is checked here and also sent as is; text that does not parse gets the
        // same prompt as empty input.
        String amount = mPutEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showSnackbar(getString(R.string.input_deposit_amount));
            return;
        }

        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showSnackbar(getString(R.string.input_deposit_amount));
            return;
        }
        // Both bounds are inclusive: with min 100 and max 5000, the values 100 and 5000 pass and
        // 99.99 fails.
        if (value < minAmount || value > maxAmount) {
            showSnackbar(getString(R.string.deposit_amount_limit, minAmount, maxAmount));
            return;
        }

        //开始跳到web
        final String url = HttpHelper.baseUrl + "/api/indexpay/apppay_gateway" +
                "?payConfigId=" + depositInfo.getId() +
                "&payType=" + depositInfo.getPayType() +
                "&amount=" + amount +
                "&UUID=" + AppState.loginToken.getValue() +
                "&domain=" + HttpHelper.baseUrl;

        // The gateway URL carries the channel id and pay type from depositInfo, the amount as
        // typed rather than the parsed number, the login token and the base URL as domain; the
        // page opens under the channel name.
        Intent intent = new Intent(getActivity(), GameWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", this.payName);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_on_line;
    }

    public class BankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BankAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
            // Reads the parallel flag by position; the matching chip is drawn disabled to show it
            // is chosen.
            boolean selection = bankSelection.get(baseViewHolder.getAdapterPosition());
            baseViewHolder.setText(R.id.et_deposit_amount, s)
                    .setEnabled(R.id.et_deposit_amount, !selection);
        }
    }

    public class PayAdapter extends BaseQuickAdapter<DepositInfoEntity, BaseViewHolder> {

        public PayAdapter(int layoutResId, @Nullable List<DepositInfoEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, DepositInfoEntity entity) {
            // Each row shows the description and a limit line of the form "min - max"; the tick
            // icon is hidden on every row except the selected one.
            boolean selection = paySelection.get(baseViewHolder.getAdapterPosition());
            baseViewHolder.setText(R.id.online_hint, entity.getPayDesc() +
                    "\n" + getString(R.string.deposit_limit) + " " + entity.getDepositMin() +
                    " - " + entity.getDepositMax())
                    .setGone(R.id.iv_bank_selected, !selection);
        }
    }
}
