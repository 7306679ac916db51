/*
 * Shows one selected bank card and lets the user withdraw to it, after checking the typed amount
 * against a minimum limit fetched from the server. The card arrives as the "bank_data" argument in
 * initViews, which fills the card views, stores the card id and starts the limit request. The Next
 * button runs validateAndWithdraw, which may open the password dialog before calling
 * requestWithdrawal. The limit and the card id are kept in fields so these later click handlers
 * can read them.
 */
package com.gs.ic7.ui.withdraw;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.BankCardEntity;

import g.l.c.s;

public class WithdrawalDetailFragment extends BaseFragment {


    //region ButterKnife
    @BindView(R.id.tv_card_holder_name)
    public TextView tvCardHolderName;
    @BindView(R.id.tv_available_withdrawal_amount)
    public TextView tvAvailableWithdrawalAmount;
    /**
     * Read as raw text in validateAndWithdraw; the typed string, not the parsed number, is what
     * gets sent to the server.
     */
    @BindView(R.id.et_withdrawal_maount)
    public EditText etWithdrawalMaount;
    @BindView(R.id.tv_get_money_to_main_account)
    public TextView tvGetMoneyToMainAccount;
    @BindView(R.id.tv_card_number)
    public TextView tvCardNumber;
    @BindView(R.id.iv_bank_logo)
    public ImageView ivBankLogo;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.iv_remove_card)
    public ImageView ivRemoveCard;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_min_withdrawal_amount)
    public TextView tvMinWithdrawalAmount;
    @BindView(R.id.tv_bank_name)
    public TextView tvBankName;
    //endregion

    //银行卡 id
    private int bankCardId;
    //提款限额
    private double withdrawalLimit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_detail;
    }

    /**
     * Requires a "bank_data" Serializable argument holding a BankCardEntity, as put by
     * WithdrawalFragment's item click; it is read without a null check, so the fragment must only
     * be opened with that bundle.
     */
    @Override
    public void initViews() {
        tvTitle.setText(getString(R.string.withdraw));
        tvTitle.setAllCaps(true);
        //获取数据
        Bundle arguments = getArguments();
        BankCardEntity data = (BankCardEntity) arguments.getSerializable("bank_data");
        //设置
        tvCardHolderName.setText(data.getPersonname());
        tvCardNumber.setText(data.getBankNumber());
        // The logo URL is AppState.lastMessage plus "/banks/" plus the bank code plus ".png", so a
        // card whose code is ABC loads "<lastMessage>/banks/ABC.png"; WithdrawalFragment's adapter
        // builds the same URL for its rows.
        Glide.with(getContext()).load(AppState.lastMessage + "/banks/" + data.getBankCode() + ".png").into(ivBankLogo);
        tvBankName.setText(data.getBankName());
        // The balance is appended straight after the label text, so any spacing has to come from
        // the string resource.
        tvAvailableWithdrawalAmount.setText(getString(R.string.available_withdrawal_amount) + AppState.userInfo.getAssetsInfoMap().getAvailBalance());
        // Kept for requestWithdrawal, which sends it together with the amount and password.
        bankCardId = data.getId();
        // The limit arrives asynchronously, so until the first callback runs withdrawalLimit is
        // still 0.0 and validateAndWithdraw only rejects negative amounts.
        fetchWithdrawalLimit();
    }

    private void fetchWithdrawalLimit() {
        // The first callback receives the limit; the OnError callback only shows the message,
        // which leaves the previous limit in place.
        HttpHelper.getInstance().getWithdrawalLimit().to(s.x(this)).e(limit -> {
            withdrawalLimit = limit;
            tvMinWithdrawalAmount.setText(getString(R.string.withdrawal_amount_limit, limit));
        }, (OnError) (errorInfo) -> {
            showSnackbar(errorInfo.getMessage());
        });
    }

    /**
     * The four ids are the same views that the generated binding class wires to this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_remove_card, R.id.bt_next, R.id.tv_get_money_to_main_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_remove_card:
                // The remove icon never removes the card; confirming only sends the user to the
                // support screen, and cancelling does nothing.
                showConfirmDialog(getString(R.string.please_contact_our_customer_service), new ConfirmListener() {
                    @Override
                    public void confirm() {
                        navigate(R.id.support_fragment, null);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.bt_next:
                validateAndWithdraw();
                break;
            case R.id.tv_get_money_to_main_account:

                transferGamesToMain();
                break;
        }
    }

    /**
     * The amount is passed through unchanged, so the dialog's confirm button can finish the
     * request without validating again.
     */
    private void showPasswordDialog(String amount) {
        View view = View.inflate(getContext(), R.layout.dialog_edit, null);
        EditText editText = view.findViewById(R.id.et_dialog);
        SpannableString title = new SpannableString(getString(R.string.input_withdraw_password));
        // The span covers the whole title, from index 0 to its length, so the message text is
        // drawn white.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getContext(), R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge)
                .setBackground(getResources().getDrawable(R.drawable.dialog_bg))
                .setView(view)
                .setMessage(title)
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                })
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    // An AlertDialog button dismisses the dialog after its click runs, so an empty
                    // password only shows a snackbar and the user must press Next again to reopen
                    // the dialog.
                    String password = editText.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        showSnackbar(getString(R.string.input_withdraw_password));
                    } else {
                        requestWithdrawal(amount, password);
                    }
                })
                .show();

        // getButton only returns the buttons once the dialog has been shown, which is why the
        // colours are set after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The checks run in order: empty, not numeric, below limit. For example, with a limit of 100,
     * "abc" fails parsing, "50" is rejected, and "100" passes because the comparison is strictly
     * less-than.
     */
    private void validateAndWithdraw() {
        String amount = etWithdrawalMaount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            showSnackbar(getString(R.string.input_withdrawal_amount));
            return;
        }
        double amountValue;
        try {
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showSnackbar(getString(R.string.input_withdrawal_amount));
            return;
        }
        if (amountValue < withdrawalLimit) {
            showSnackbar(getString(R.string.withdrawal_amount_limit, withdrawalLimit));
            return;
        }
        // When AppState.notificationsEnabled is true a password is asked for first; otherwise the
        // request goes out at once.
        if (AppState.notificationsEnabled) {
            showPasswordDialog(amount);
        } else {
            // Without the dialog the password sent is an empty string.
            requestWithdrawal(amount, "");
        }
    }

    /**
     * The loading indicator is dismissed in both callbacks, so it never stays on screen after a
     * reply.
     */
    private void requestWithdrawal(String amount, String password) {
        showLoading();
        HttpHelper.getInstance().withdrawal(amount, bankCardId, password).to(s.x(this)).e(s -> {
            dismissLoading();
            showMessageDialog(getString(R.string.withdrawal_success));
            // After a successful withdrawal the screen closes itself; on failure it stays open so
            // the user can retry.
            goBack();
        }, (OnError) info -> {
            dismissLoading();
            showMessageDialog(info.getMessage());
        });
    }

    /**
     * Takes no input and does not use the selected card or the amount field.
     */
    private void transferGamesToMain() {
        showLoading();
        HttpHelper.getInstance().withdrawGames().to(s.x(this)).e(o -> {
            dismissLoading();
            showSnackbar(getString(R.string.success));
        }, (OnError) info -> {
            dismissLoading();
            // Unlike the other error paths, this one shows the throwable's message rather than the
            // error info's own message.
            showSnackbar(info.getThrowable().getMessage());
        });
    }
}
