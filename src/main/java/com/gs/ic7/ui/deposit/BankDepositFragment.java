/*
 * Shows the bank accounts that can receive a deposit for one payment code, lets the user pick one,
 * enter an amount and a second field, and submits the deposit. initViews sets up the form from the
 * "type" argument, builds the bank list and calls loadData. loadData fetches the banks, preselects
 * the first one and fills the shared selection fields (bankId, bankName, bankAccount, depositMin,
 * depositMax, remark). Row taps overwrite those same fields, and the submit methods read them.
 * When the type is "TOBANK_IN" the second field is the depositor's name and a proof image from
 * pickCertificateImage is required; otherwise it is a UTR checked by RegexUtil. A successful
 * submit hides the form and fills the receipt panel.
 */
package com.gs.ic7.ui.deposit;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.gs.ic7.network.entity.DepositInfoEntity;
import com.gs.ic7.network.entity.DepositReceiptEntity;
import com.gs.ic7.ui.WebDialogFragment;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.util.GlideEngine;
import com.gs.ic7.util.RegexUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.dialog.DialogLauncher;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public class BankDepositFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview_bank)
    public RecyclerView recyclerviewBank;
    @BindView(R.id.tv_transaction_limit)
    public TextView tvTransactionLimit;
    @BindView(R.id.et_deposit_amount)
    public EditText etDepositAmount;
    @BindView(R.id.et_depositor_name)
    public EditText etDepositorName;
    @BindView(R.id.tv_prof_required)
    public View tv_prof_required;
    @BindView(R.id.bt_upload_certificate_img)
    public MaterialButton btUploadCertificateImg;
    @BindView(R.id.iv_upload_img)
    public ImageView ivUploadImg;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.ll_transaction_fee)
    public LinearLayout llTransactionFee;
    @BindView(R.id.iv_transaction_fee)
    public ImageView ivTransactionFee;
    @BindView(R.id.nsv_deposit_container)
    public NestedScrollView nsvDepositContainer;
    @BindView(R.id.ll_success_container)
    public LinearLayout llSuccessContainer;
    @BindView(R.id.tv_success_order_number)
    public TextView tvSuccessOrderNumber;
    @BindView(R.id.tv_success_deposit_name)
    public TextView tvSuccessDepositName;
    @BindView(R.id.tv_success_amount)
    public TextView tvSuccessAmount;
    @BindView(R.id.tv_success_bank_name)
    public TextView tvSuccessBankName;
    @BindView(R.id.tv_success_payee_name)
    public TextView tvSuccessPayeeName;
    @BindView(R.id.bt_done)
    public Button btDone;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.utr_title)
    public TextView utr_title;

    /**
     * Created in initViews; its convert reads checkedStates, so it may only receive data after
     * checkedStates exists.
     */
    private DepositBankAdapter bankAdapter;
    /**
     * Selection per adapter position: the key is the position and the value is whether that row is
     * checked. It is created in loadData's success callback with position 0 checked, and read by
     * convert and isSelectedBankMasked.
     */
    private SparseBooleanArray checkedStates;
    /**
     * Id of the selected bank, sent with either submit request. It is set from the first bank on
     * load and replaced on each row tap.
     */
    public int bankId;
    public String bankName;
    public String bankAccount;
    /**
     * Server path returned by the upload. A manual deposit is refused while it is empty; an
     * automatic deposit sends it as it is.
     */
    private String uploadedImageUrl;
    /**
     * English remark of the selected bank, shown by showNotice.
     */
    private String remark;
    /**
     * Inclusive limits of the selected bank, used by isAmountOutOfRange and shown in both the
     * limit label and the limit error message.
     */
    private double depositMin;
    private double depositMax;
    /**
     * Mirrors the probability check of the row being bound and drives its account masking.
     */
    private boolean probabilityZero;
    /**
     * Value of the "type" argument; it decides which submit method runs and how the second input
     * field is labelled.
     */
    private String transactionType;

    @Override
    public void initViews() {
        // Any type other than "TOBANK_IN" turns the name field into a UTR field: the proof hint is
        // hidden, input is capped at 12 characters and the title changes.
        transactionType = getArguments().getString("type");
        if (!"TOBANK_IN".equals(transactionType)) {
            tv_prof_required.setVisibility(View.GONE);
            etDepositorName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            utr_title.setText(getString(R.string.utr));
        }
        // The screen title comes from the "name" argument.
        String title = getArguments().getString("name");
        tvTitle.setText(title);
        recyclerviewBank.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; loadData fills it once the server answers.
        bankAdapter = new DepositBankAdapter(R.layout.item_deposit_bank, null);
        recyclerviewBank.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 遍历集合清空选中状态
                for (int i = 0; i < checkedStates.size(); i++) {
                    checkedStates.put(i, false);
                }
                // The tapped row is marked after the loop, then the whole list is rebound so each
                // row's check mark follows checkedStates.
                checkedStates.put(position, true);
                bankAdapter.notifyDataSetChanged();
                depositMin = bankAdapter.getItem(position).getDepositMin();
                depositMax = bankAdapter.getItem(position).getDepositMax();
                // Doubles concatenate with their decimal part, so limits of 100 and 5000 show as
                // "100.0-5000.0".
                tvTransactionLimit.setText(depositMin + "-" + depositMax);
                bankId = bankAdapter.getItem(position).getId();
                bankName = bankAdapter.getItem(position).getBankName();
                bankAccount = bankAdapter.getItem(position).getBankAccount();

                // The notice opened by the right action follows the tapped bank.
                remark = bankAdapter.getItem(position).getRemarkEn();
            }
        });
        bankAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // These ids only reach this listener because the adapter registers them as child
                // click views. The copy-account button copies the bank number, and the copy-name
                // button copies the account value shown as the payee name.
                if (id == R.id.bt_copy_account) {
                    copyToClipboard(bankAdapter.getItem(position).getBankNumber());
                } else if (id == R.id.bt_copy_name) {
                    copyToClipboard(bankAdapter.getItem(position).getBankAccount());
                } else if (id == R.id.tv_contact_us) {
                    // AppState.currency is compared with "#/Service" to open the in-app support
                    // screen; any other value is handed to the web screen as its "url" argument.
                    if ("#/Service".equals(AppState.currency)) {
                        navigate(R.id.support_fragment, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", AppState.currency);
                        navigate(R.id.web_fragment, bundle);
                    }
                }
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        // The "pay_code" argument selects which bank list the server returns.
        String payCode = getArguments().getString("pay_code");
        HttpHelper.getInstance().getDepositInfo(payCode)
                .to(s.x(this))
                .e(new Consumer<List<DepositInfoEntity>>() {
                    @Override
                    public void accept(List<DepositInfoEntity> list) throws Throwable {
                        // The first bank is preselected: its details go into the shared fields
                        // before the list reaches the adapter.
                        remark = list.get(0).getRemarkEn();
                        checkedStates = new SparseBooleanArray(list.size());
                        checkedStates.put(0, true);
                        bankId = list.get(0).getId();
                        bankName = list.get(0).getBankName();
                        bankAccount = list.get(0).getBankAccount();
                        depositMin = list.get(0).getDepositMin();
                        depositMax = list.get(0).getDepositMax();
                        tvTransactionLimit.setText(depositMin + "-" + depositMax);
                        // This runs last because binding reads checkedStates, which must exist by
                        // then.
                        bankAdapter.setNewInstance(list);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        dismissLoading();
                        // Error code 202 opens a one-button dialog. Confirm replaces this screen
                        // with the latest-deposit screen and dismiss goes back; every other error
                        // shows its message in a dialog.
                        if (error.getErrorCode() == 202) {
                            DialogLauncher.showOneButtonDialog(
                                    getChildFragmentManager(),
                                    error.getMessage(), 1, new ShowOneButtonDialog.OneButtonListener() {
                                        @Override
                                        public void onConfirm() {
                                            popAndNavigate(R.id.fragment_latest_deposit, null);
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
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_deposit;
    }

    @OnClick({2131296401, 2131296686, 2131297323, 2131296728, 2131296416, 2131296726, 2131297184, 2131296409})
    public void onViewClicked(View view) {
        // Back, cancel and done all leave the screen. Next dispatches on transactionType, matching
        // the field label chosen in initViews.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
            case R.id.bt_done:
                goBack();
                break;
            case R.id.tv_right_action:
                showNotice();
                break;
            case R.id.bt_upload_certificate_img:
                pickCertificateImage();
                break;
            case R.id.bt_next:
                if ("TOBANK_IN".equals(transactionType)) {
                    submitManualDeposit();
                } else {
                    submitAutoDeposit();
                }
                break;
        }
    }

    /**
     * Checks run in this order: amount present, amount within limits, name present, proof
     * uploaded. The first failure shows a snackbar and returns before any request is made.
     */
    private void submitManualDeposit() {
        String amount = etDepositAmount.getText().toString().trim();
        String depositName = etDepositorName.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showSnackbar(getString(R.string.input_deposit_amount));
            return;
        }
        if (isAmountOutOfRange(amount)) {
            // The format string receives the two double limits of the selected bank.
            showSnackbar(getString(R.string.deposit_amount_limit, depositMin, depositMax));
            return;
        }
        if (TextUtils.isEmpty(depositName)) {
            showSnackbar(getString(R.string.input_your_real_name));
            return;
        }
        if (TextUtils.isEmpty(uploadedImageUrl)) {
            showSnackbar(getString(R.string.upload_your_deposit_proof));
            return;
        }
        showLoading();
        // Sends the selected bank id, the trimmed name, the amount text as typed, an empty string
        // and the uploaded image path.
        HttpHelper.getInstance().deposit(bankId, depositName, amount, "", uploadedImageUrl)
                .to(s.x(this))
                .e(new Consumer<DepositReceiptEntity>() {
                    @Override
                    public void accept(DepositReceiptEntity entity) throws Throwable {
                        // On success the form's scroll view is swapped for the receipt panel. The
                        // receipt shows the payer name from the server's order rather than the
                        // typed text.
                        nsvDepositContainer.setVisibility(View.GONE);
                        llSuccessContainer.setVisibility(View.VISIBLE);
                        DepositReceiptEntity.OrderBean order = entity.getOrder();
                        tvSuccessOrderNumber.setText(getString(R.string.order_number, order.getOrderNo()));
                        tvSuccessDepositName.setText(getString(R.string.deposit_name) + ":  " + order.getPayerName());
                        tvSuccessAmount.setText(getString(R.string.amount) + ":  " + order.getOrderAmount());
                        tvSuccessBankName.setText(getString(R.string.beneficiary_bank) + ":  " + order.getBankName());
                        // The account is masked fully when the selected bank has probability 0,
                        // matching how that bank's payee name is masked in the list.
                        tvSuccessPayeeName.setText(getString(R.string.bank_account) + ":  " + maskAccountFully(
                                isSelectedBankMasked(),
                                order.getBankAccount()));
                        // The tips string is split on tabs and the pieces are joined without them;
                        // in each piece the text before its first colon is bolded.
                        String tip = getString(R.string.bank_deposit_tips);
                        String[] tips = tip.split("\t");
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        for (String temp : tips) {
                            sb.append(temp);
                            String[] firstTip = temp.split(":");
                            // For a piece "Note: pay the exact amount" appended to a builder that
                            // already held 10 characters, the span runs from 10 to 14 and bolds
                            // "Note". A piece with no colon is bolded whole, because split returns
                            // it unchanged.
                            sb.setSpan(new StyleSpan(Typeface.BOLD),
                                    sb.length() - temp.length(),
                                    sb.length() - temp.length() + firstTip[0].length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvTips.setText(sb);
                        // Loading is hidden only after the receipt is filled.
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On error the form stays visible, so the user can correct it and submit
                        // again.
                        showMessageDialog(error.getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * Uses the same amount checks as the manual path, then the second field must pass
     * RegexUtil.isUtr; no proof image is required here.
     */
    private void submitAutoDeposit() {
        String amount = etDepositAmount.getText().toString().trim();
        String utrStr = etDepositorName.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showSnackbar(getString(R.string.input_deposit_amount));
            return;
        }
        if (isAmountOutOfRange(amount)) {
            showSnackbar(getString(R.string.deposit_amount_limit, depositMin, depositMax));
            return;
        }
        if (!RegexUtil.isUtr(utrStr)) {
            showSnackbar(getString(R.string.utr_err));
            return;
        }
        showLoading();
        // The first argument is true for every type except "SEMI_AUTOMATIC_BANK". The typed UTR
        // and any uploaded image path are sent, and the other string arguments are empty.
        HttpHelper.getInstance().autoDeposit(!"SEMI_AUTOMATIC_BANK".equals(transactionType), bankId, "", amount, "", utrStr, "", "", "", uploadedImageUrl)
                .to(s.x(this))
                .e(new Consumer<DepositReceiptEntity>() {
                    @Override
                    public void accept(DepositReceiptEntity entity) throws Throwable {
                        nsvDepositContainer.setVisibility(View.GONE);
                        llSuccessContainer.setVisibility(View.VISIBLE);
                        DepositReceiptEntity.OrderBean order = entity.getOrder();
                        tvSuccessOrderNumber.setText(getString(R.string.order_number, order.getOrderNo()));
                        // The receipt's second line shows the UTR from the order in place of a
                        // depositor name.
                        tvSuccessDepositName.setText(getString(R.string.utr) + ":  " + order.getUtr());
                        tvSuccessAmount.setText(getString(R.string.amount) + ":  " + order.getOrderAmount());
                        tvSuccessBankName.setText(getString(R.string.beneficiary_bank) + ":  " + order.getBankName());
                        tvSuccessPayeeName.setText(getString(R.string.bank_account) + ":  " + maskAccountFully(
                                isSelectedBankMasked(),
                                order.getBankAccount()));
                        // Tip formatting is the same as in submitManualDeposit: pieces split on
                        // tabs, each bolded up to its first colon.
                        String tip = getString(R.string.bank_deposit_tips);
                        String[] tips = tip.split("\t");
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        for (String temp : tips) {
                            sb.append(temp);
                            String[] firstTip = temp.split(":");
                            sb.setSpan(new StyleSpan(Typeface.BOLD),
                                    sb.length() - temp.length(),
                                    sb.length() - temp.length() + firstTip[0].length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvTips.setText(sb);
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showMessageDialog(error.getMessage());
                        dismissLoading();
                    }
                });
    }

    private void pickCertificateImage() {
        // Opens the gallery for exactly one compressed image, so the result list holds one item
        // and its compressed path is what gets uploaded.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(100)
                .maxSelectNum(1)
                .minSelectNum(1)
                .queryMaxFileSize(8.0F)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Loading stays up until Glide finishes the preview or the upload itself
                        // fails.
                        showLoading();
                        HttpHelper.getInstance().upload(result.get(0).getCompressPath())
                                .to(s.x(BankDepositFragment.this))
                                .e(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object path) throws Throwable {
                                        showSnackbar(getString(R.string.success));
                                        // The server path is stored before the preview loads, so a
                                        // failed preview does not discard a successful upload.
                                        uploadedImageUrl = (String) path;
                                        // The preview address is AppState.lastMessage followed by
                                        // the returned path, loaded at a 300-pixel override into
                                        // the upload image view.
                                        Glide.with(getContext())
                                                .load(AppState.lastMessage + path)
                                                .override(300)
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        dismissLoading();
                                                        showSnackbar(getString(R.string.upload_err));
                                                        // Returning false lets Glide still run its default
                                                        // handling on the target, as in onResourceReady
                                                        // below.
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        dismissLoading();
                                                        showSnackbar(getString(R.string.success));
                                                        return false;
                                                    }
                                                })
                                                .into(ivUploadImg);
                                    }
                                }, new OnError() {
                                    @Override
                                    public void onError(ErrorInfo error) throws Exception {
                                        dismissLoading();
                                        showSnackbar(getString(R.string.upload_err));
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling keeps any image uploaded earlier.
                        showSnackbar(getString(R.string.select_files_to_upload));
                    }
                });
    }

    private void showNotice() {
        // Nothing opens until a bank with a non-empty remark is selected.
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        new WebDialogFragment(remark).show(getChildFragmentManager(), "notice");
    }

    /**
     * When isMask is true, every character except the last four becomes an asterisk, so
     * "1234567890" becomes "******7890". When isMask is false the account is returned unchanged.
     */
    private String maskAccountPartially(boolean isMask, String account) {
        if (isMask) {
            try {
                int accountLength = account.length();
                StringBuilder maskedAccount = new StringBuilder();
                for (int index = 0; index < accountLength - 4; index++) {
                    maskedAccount.append("*");
                }
                account = maskedAccount.append(account.substring(accountLength - 4)).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return account;
    }

    // Text that is not a number counts as out of range.
    private boolean isAmountOutOfRange(String amount) {
        try {
            double value = Double.parseDouble(amount);
            // Both limits are inclusive: with limits 100 and 5000, "100" and "5000" pass, while
            // "99.5" and "5000.01" fail.
            return value < depositMin || value > depositMax;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    // The chosen bank's account is masked on the receipt when its probability is 0.
    private boolean isSelectedBankMasked() {
        // indexOfValue(true) finds the first checked entry, and keyAt turns that entry back into
        // the adapter position of its row.
        return bankAdapter.getItem(checkedStates.keyAt(checkedStates.indexOfValue(true))).getProbability() == 0;
    }

    /**
     * When isMask is true, every character becomes an asterisk, so "abc12" becomes "*****" and
     * only the length stays visible.
     */
    private String maskAccountFully(boolean isMask, String account) {
        if (isMask) {
            StringBuilder maskedAccount = new StringBuilder();
            int accountLength = account.length();
            for (int index = 0; index < accountLength; index++) {
                maskedAccount.append("*");
            }
            account = maskedAccount.toString();
        }
        return account;
    }

    /**
     * Binds each DepositInfoEntity to one row of the bank list and reports taps on the copy and
     * contact-us views to the fragment's child click listener.
     */
    public class DepositBankAdapter extends BaseQuickAdapter<DepositInfoEntity, BaseViewHolder> {
        public DepositBankAdapter(int layoutResId, @Nullable List<DepositInfoEntity> data) {
            super(layoutResId, data);
            // Registered so that onItemChildClick receives taps on these three views.
            addChildClickViewIds(R.id.bt_copy_account);
            addChildClickViewIds(R.id.bt_copy_name);
            addChildClickViewIds(R.id.tv_contact_us);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, DepositInfoEntity item) {
            // Written every time a row is bound, so after a refresh it holds the value of the last
            // row the adapter bound. When true, the row shows contact-us instead of the copy buttons,
            // and the payee details are masked.
            probabilityZero = item.getProbability() == 0;
            // Selection is looked up by the item's position in the data list, so checkedStates
            // must stay in step with the list set in loadData.
            boolean selected = checkedStates.get(getData().indexOf(item));
            holder.setGone(R.id.tv_contact_us, !probabilityZero)
                    .setGone(R.id.bt_copy_name, probabilityZero)
                    .setGone(R.id.bt_copy_account, probabilityZero)
                    .setGone(R.id.iv_bank_selected, !selected)
                    .setText(R.id.tv_bank_name, getString(R.string.bank, item.getBankName()))
                    .setText(R.id.tv_payee_name, getString(R.string.payee_name) + "  " + maskAccountFully(probabilityZero, item.getBankAccount()))
                    .setText(R.id.tv_payee_account, getString(R.string.payee_bank_number) + "  " + maskAccountPartially(probabilityZero, item.getBankNumber()))
                    .setText(R.id.tv_ifsc, getString(R.string.ifsc_code) + "  " + item.getBankAddr());
        }
    }
}
