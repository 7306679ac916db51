/*
 * Collects bank card details and submits them as a new withdrawal card. initViews prepares the
 * tips text, the prefilled phone and holder name, then starts loadBankList; its result must arrive
 * before the bank picker will open. Tapping the bank field shows a wheel in a dialog, and its
 * selection sets selectedBankIndex and the bank name text. submitCard checks the fields in order
 * and stops at the first failure with a snackbar. It then sends the card with the bank code looked
 * up by selectedBankIndex; on success it returns to the previous screen, and a server error is
 * shown in a dialog.
 */
package com.gs.ic7.ui.withdraw;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BankListEntity;
import com.gs.ic7.util.RegexUtil;
import com.gs.ic7.widget.WheelView;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AddCardFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.et_card_holder)
    public EditText etCardHolder;
    @BindView(R.id.et_bank_name)
    public EditText etBankName;
    @BindView(R.id.et_bank_number)
    public EditText etBankNumber;
    @BindView(R.id.et_ifsc_code)
    public EditText etIfscCode;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_withdrawal_password)
    public EditText etWithdrawalPassword;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.ll_need_withdraw_password)
    public LinearLayout llNeedWithdrawPassword;

    /**
     * Null until loadBankList succeeds; both the picker and the bank code lookup in submitCard
     * read it.
     */
    public List<BankListEntity> bankList;
    private WheelView wheelView;
    private View wheelContainer;
    private AlertDialog dialog;
    /**
     * -1 means no bank has been picked; submitCard refuses to send while it holds that value.
     */
    private int selectedBankIndex = -1;
    private String bankName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_card;
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.bank_card_manager);
        tvTitle.setAllCaps(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_tips);
        // Bounds of 50 by 50 pixels give the icon a fixed size, because a drawable without bounds
        // draws at zero size inside an ImageSpan.
        drawable.setBounds(0, 0, 50, 50);
        ImageSpan imageSpan = new ImageSpan(drawable);
        String str = getString(R.string.contact_us_to_reset_your_phone_number);
        SpannableString spannableString = new SpannableString(str);
        // The icon replaces the first character of the tip string, so that string must not be
        // empty.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);

        etPhoneNumber.setText("+91 " + AppState.userInfo.getUserInfo().getMobilePhone());

        // The withdrawal password row is shown for every versionCode other than 1, which matches
        // the same check in submitCard.
        if (AppState.versionCode != 1) {
            llNeedWithdrawPassword.setVisibility(View.VISIBLE);
        }

        // A holder name already marked valid is filled in and locked against editing.
        if (AppState.userInfo.getUserInfo().isNameValid()) {
            etCardHolder.setText(AppState.userInfo.getUserInfo().getName());
            etCardHolder.setEnabled(false);
            etCardHolder.setBackgroundResource(R.drawable.input_bg);
        }


        loadBankList();
    }

    private void loadBankList() {
        // The success callback replaces bankList with the server's list. The OnError callback
        // shows the error message in a dialog and leaves bankList as it was.
        HttpHelper.getInstance().getBankList().to(s.x(this)).e(new Consumer<List<BankListEntity>>() {
            @Override
            public void accept(List<BankListEntity> bankListEntities) throws Throwable {
                bankList = bankListEntities;
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo e) throws Exception {
                showMessageDialog(e.getMessage());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.et_bank_name, R.id.bt_next, R.id.iv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.et_bank_name:
                showBankPicker();
                break;
            case R.id.bt_next:
                submitCard();
                break;
            case R.id.iv_notice:
                break;
        }
    }

    private void showBankPicker() {
        // Nothing opens until the bank list has loaded with at least one entry.
        if (bankList == null || bankList.size() == 0) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (BankListEntity bankListEntity : bankList) {
            items.add(bankListEntity.getBank_name());
        }

        // The wheel is inflated and given its items only on the first call; later calls reuse it
        // with the items it already has.
        if (wheelView == null) {
            wheelContainer = LayoutInflater.from(getActivity()).inflate(R.layout.wheel_view, null);
            wheelView = wheelContainer.findViewById(R.id.wheel_view_wv);
            wheelView.setItems(items);
        }

        wheelView.setSeletion(0);
        // The listener is set again on every opening. Each selection stores selectedIndex minus
        // one as the bankList position used by submitCard, and writes the item text into the bank
        // field.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedBankIndex = selectedIndex - 1;
                bankName = item;
                etBankName.setText(bankName);
            }
        });
        // The first opening builds and shows the dialog, and later openings reshow the same
        // instance that already holds the wheel container.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(wheelContainer)
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        } else {
            dialog.show();
        }

        // Buttons can only be fetched after show(). -1 is the framework's positive-button
        // constant, so the Confirm button is recolored on each opening.
        Button btn_positive = dialog.getButton(-1);
        Button btn_neutral = dialog.getButton(-3);
        btn_positive.setTextColor(Color.parseColor("#0288ce"));
        btn_neutral.setTextColor(Color.GRAY);

    }

    private void showAccountManagerDialog(String message) {
        // Cancelling leaves this screen; confirming navigates to the account manager destination
        // with no arguments.
        showConfirmDialog(message, new BaseFragment.ConfirmListener() {
            @Override
            public void cancel() {
                goBack();
            }

            @Override
            public void confirm() {
                navigate(R.id.account_manager_fragment, null);
            }
        });
    }

    private void submitCard() {
        String cardHolder = etCardHolder.getText().toString().trim();
        // This local shadows the bankName field and is read from the bank text box, so the
        // submitted name is whatever that box shows.
        String bankName = etBankName.getText().toString().trim();
        String bankNumber = etBankNumber.getText().toString().trim();
        String ifscCode = etIfscCode.getText().toString().trim();
        String withdrawPassword = etWithdrawalPassword.getText().toString().trim();

        if (TextUtils.isEmpty(cardHolder)) {
            showSnackbar(getString(R.string.input_card_holder_name));
            return;
        }

        if (!RegexUtil.nameRegex(cardHolder)) {
            showSnackbar(getString(R.string.name_err));
            return;
        }

        if (selectedBankIndex == -1) {
            showSnackbar(getString(R.string.select_bank));
            return;
        }

        // The trimmed number must be 6 to 23 characters inclusive: 5 characters fail, 23 pass and
        // 24 fail.
        if (TextUtils.isEmpty(bankNumber) || bankNumber.length() < 6 || bankNumber.length() > 23) {
            showSnackbar(getString(R.string.bank_number_match));
            return;
        }

        if (!RegexUtil.isIFSCCode(ifscCode)) {
            showSnackbar(getString(R.string.input_your_ifsc_code));
            return;
        }

        // An empty password is rejected only when the password row is visible; with versionCode 1
        // an empty string is sent.
        if (AppState.versionCode != 1) {
            if (TextUtils.isEmpty(withdrawPassword)) {
                showSnackbar(getString(R.string.input_withdraw_password));
                return;
            }

        }

        HttpHelper.getInstance().addBankCard(bankNumber, bankName, ifscCode, withdrawPassword, cardHolder, bankList.get(selectedBankIndex).getBank_code()).to(s.x(this)).e(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                goBack();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo e) throws Exception {
                showMessageDialog(e.getMessage());
            }
        });
    }


}
