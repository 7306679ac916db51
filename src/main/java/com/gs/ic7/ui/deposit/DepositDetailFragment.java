/*
 * Runs one deposit screen. It reads the channel's type, title and pay code from the arguments and
 * fetches that channel's deposit settings. The user enters an amount and either uploads a proof
 * image or gives a UTR, and after a successful submit the form is swapped for a receipt. The
 * loadData callback fills the shared fields depositId, minAmount, maxAmount, remark and
 * probabilityZero, and the submit, masking and notice code later reads them, so those steps rely
 * on the fetch having succeeded first. uploadProof stores the returned path in proofUrl, which the
 * manual submit requires and the auto submit passes along unchanged.
 */
package com.gs.ic7.ui.deposit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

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

import g.l.c.s;

import app.core.AppState;
import app.dialog.DialogLauncher;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

/**
 * ButterKnife binds the views below from the layout given by getLayoutId. Taps on the listed views
 * all arrive in onViewClicked, which routes each view id to its handler.
 */
public class DepositDetailFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_right_action)
    public TextView tvRightAction;
    @BindView(R.id.tv_payee_account)
    public TextView tvPayeeAccount;
    @BindView(R.id.bt_copy_account)
    public MaterialButton btCopyAccount;
    @BindView(R.id.tv_transaction_limit)
    public TextView tvTransactionLimit;
    @BindView(R.id.et_deposit_amount)
    public EditText etDepositAmount;
    @BindView(R.id.bt_upload_certificate_img)
    public MaterialButton btUploadCertificateImg;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.iv_transaction_fee)
    public ImageView ivTransactionFee;
    @BindView(R.id.iv_upload_img)
    public ImageView ivUploadImg;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.ll_success_container)
    public LinearLayout llSuccessContainer;
    @BindView(R.id.ll_auto_deposit)
    public LinearLayout ll_auto_deposit;
    @BindView(R.id.tv_prof_required)
    public View tv_prof_required;
    @BindView(R.id.tv_success_order_number)
    public TextView tvSuccessOrderNumber;
    @BindView(R.id.tv_success_account)
    public TextView tvSuccessAccount;
    @BindView(R.id.tv_success_method)
    public TextView tvSuccessMethod;
    @BindView(R.id.tv_success_amount)
    public TextView tvSuccessAmount;
    @BindView(R.id.tv_success_time)
    public TextView tvSuccessTime;
    @BindView(R.id.bt_done)
    public Button btDone;
    @BindView(R.id.nsv_deposit_container)
    public NestedScrollView nsvDepositContainer;
    @BindView(R.id.tv_contact_us)
    public TextView tvContactUs;
    /**
     * Id of the first deposit-info entry, sent as the channel id by both submit requests.
     */
    public int depositId;
    /**
     * Raw path returned by the upload call; it is prefixed only when loaded for display. It stays
     * null until an upload succeeds, and a manual submit is blocked while it is empty.
     */
    public String proofUrl;
    /**
     * True when the channel's probability is 0. In that case the contact link replaces the copy
     * button, and account numbers are masked both on the payee line and on the receipt.
     */
    private boolean probabilityZero;
    /**
     * English remark from the deposit info, displayed by showNotice, which does nothing while it
     * is null or empty.
     */
    private String remark;
    private String depositType;
    @BindView(R.id.et_utr)
    public EditText et_utr;
    /**
     * Limits from the deposit info, both ends inclusive. Both stay 0 until loadData succeeds, so
     * before then any positive amount counts as out of range.
     */
    private double minAmount, maxAmount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit_detail;
    }

    @Override
    public void initViews() {
        // name is shown as the title; type selects the deposit flow
        depositType = getArguments().getString("type");
        // Only these two type values switch to the UTR flow. onViewClicked repeats the same test
        // to choose submitAutoDeposit, so the two checks must stay in step.
        if (depositType.equals("OFFLINE_AUTO_ELECTRON") || depositType.equals("SEMI_AUTOMATIC_ELECTRON")) {
            ll_auto_deposit.setVisibility(View.VISIBLE);
            tv_prof_required.setVisibility(View.GONE);
        }
        String name = getArguments().getString("name");
        tvTitle.setText(name);
        loadData();
    }

    @Override
    public void loadData() {
        String payCode = getArguments().getString("pay_code");
        HttpHelper.getInstance().getDepositInfo(payCode)
                .to(s.x(this))
                .e(new Consumer<List<DepositInfoEntity>>() {
                    @Override
                    public void accept(List<DepositInfoEntity> depositInfoEntities) throws Throwable {
                        // Only the first entry of the returned list is used; any further entries
                        // are ignored.
                        DepositInfoEntity entity = depositInfoEntities.get(0);
                        probabilityZero = entity.getProbability() == 0;
                        tvContactUs.setVisibility(probabilityZero ? View.VISIBLE : View.GONE);
                        btCopyAccount.setVisibility(!probabilityZero ? View.VISIBLE : View.GONE);
                        remark = entity.getRemarkEn();
                        // copyPayeeAccount copies this text view, so in the masked case it would
                        // copy stars. The copy button is hidden exactly when masking applies.
                        tvPayeeAccount.setText(maskAccount(probabilityZero, entity.getPayGate()));

                        depositId = entity.getId();
                        minAmount = entity.getDepositMin();
                        maxAmount = entity.getDepositMax();
                        // Two doubles are concatenated directly, so limits 100 and 5000 display as
                        // "100.0-5000.0".
                        tvTransactionLimit.setText(minAmount + "-" + maxAmount);
                        if (!TextUtils.isEmpty(entity.getRemarkImg())) {
                            llTransactionFee.setVisibility(View.VISIBLE);
                            // The server value is appended to AppState.lastMessage to build what
                            // Glide loads. The fee section stays hidden when no remark image is
                            // given.
                            Glide.with(getContext()).load(AppState.lastMessage + entity.getRemarkImg()).into(ivTransactionFee);
                        }
                        if (!TextUtils.isEmpty(entity.getQrCode())) {
                            ivQrCode.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(AppState.lastMessage + entity.getQrCode()).into(ivQrCode);
                        }
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        dismissLoading();
                        // Code 202 gets a one-button dialog: confirming pops this screen and opens
                        // the latest-deposit screen, while dismissing only goes back. Any other
                        // error just shows its message.
                        if (e.getErrorCode() == 202) {
                            DialogLauncher.showOneButtonDialog(getChildFragmentManager(), e.getMessage(), 1, new ShowOneButtonDialog.OneButtonListener() {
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
                            showMessageDialog(e.getMessage());
                        }
                    }
                });


    }

    /**
     * Only the ids handled in the switch below do anything; any other bound id falls through the
     * switch with no effect.
     */
    @OnClick({2131297195, 2131296401, 2131296686, 2131297323, 2131296397, 2131296711, 2131296728, 2131296416,
            2131296781, 2131297184, 2131296409})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_upload_certificate_img:
                uploadProof();
                break;
            case R.id.tv_contact_us:
                // The exact value "#/Service" opens the in-app support screen. Any other
                // AppState.currency value is handed to the web screen as its url.
                if ("#/Service".equals(AppState.currency)) {
                    navigate(R.id.support_fragment, null);
                } else {
                    Bundle b = new Bundle();
                    b.putString("url", AppState.currency);
                    navigate(R.id.web_fragment, b);
                }
                break;
            case R.id.iv_back:
            case R.id.tv_cancel:
            // Back and cancel leave the form, and done leaves the receipt; all three simply go
            // back.
            case R.id.bt_done:
                goBack();
                break;
            case R.id.tv_right_action:
                showNotice();
                break;
            case R.id.bt_copy_account:
                copyPayeeAccount();
                break;
            case R.id.bt_next:
                if (depositType.equals("OFFLINE_AUTO_ELECTRON") || depositType.equals("SEMI_AUTOMATIC_ELECTRON")) {
                    submitAutoDeposit();
                } else {
                    submitManualDeposit();
                }
                break;
        }
    }

    /**
     * Container for the fee image; it is made visible only when the deposit info carries a remark
     * image.
     */
    @BindView(R.id.ll_transaction_fee)
    public LinearLayout llTransactionFee;

    /**
     * Checks run in a fixed order: amount present, amount within limits, proof uploaded. The first
     * failure shows a snackbar and returns, so the loading indicator and request start only when
     * all three pass.
     */
    private void submitManualDeposit() {
        String amount = etDepositAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showSnackbar(getString(R.string.input_deposit_amount));
            return;
        }
        if (isAmountOutOfRange(amount)) {
            // The limit message is formatted with the two double limits, the same values that
            // isAmountOutOfRange compares against.
            showSnackbar(getString(R.string.deposit_amount_limit, minAmount, maxAmount));
            return;
        }
        if (TextUtils.isEmpty(proofUrl)) {
            showSnackbar(getString(R.string.upload_your_deposit_proof));
            return;
        }
        showLoading();
        // Empty strings fill the second and fourth arguments; the amount is sent as the trimmed
        // text, not as a parsed number.
        HttpHelper.getInstance().deposit(depositId, "", amount, "", proofUrl)
                .to(s.x(this))
                .e(new Consumer<DepositReceiptEntity>() {

                    @Override
                    public void accept(DepositReceiptEntity receiptEntity) throws Throwable {
                        // On success the scrolling form is hidden and the receipt section shown in
                        // its place. The receipt account goes through the same masking as the
                        // payee line.
                        nsvDepositContainer.setVisibility(View.GONE);
                        llSuccessContainer.setVisibility(View.VISIBLE);
                        DepositReceiptEntity.OrderBean order = receiptEntity.getOrder();
                        tvSuccessOrderNumber.setText(getString(R.string.order_number, order.getOrderNo()));
                        tvSuccessAccount.setText(getString(R.string.account) + ":  " + maskAccount(probabilityZero, order.getBankAccount()));
                        tvSuccessMethod.setText(getString(R.string.payee) + ":  " + order.getPayName());
                        tvSuccessAmount.setText(getString(R.string.amount) + ":  " + order.getOrderAmount());
                        tvSuccessTime.setText(getString(R.string.request_time) + ":  " + formatTime(order.getCreateTime()));
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        // The error dialog is shown before the loading indicator is dismissed; the
                        // form stays visible so the user can retry.
                        showMessageDialog(e.getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * Submits a deposit that carries a UTR reference.
     */
    private void submitAutoDeposit() {
        String amount = etDepositAmount.getText().toString().trim();
        String utr = et_utr.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showSnackbar(getString(R.string.input_deposit_amount));
            return;
        }
        if (isAmountOutOfRange(amount)) {
            showSnackbar(getString(R.string.deposit_amount_limit, minAmount, maxAmount));
            return;
        }
        // Unlike the manual flow, no proof image is checked here; only the UTR must pass
        // RegexUtil.isUtr. proofUrl is still passed as it stands, which is null if nothing was
        // uploaded.
        if (!RegexUtil.isUtr(utr)) {
            showSnackbar(getString(R.string.utr_err));
            return;
        }
        showLoading();
        // The first argument is false only for SEMI_AUTOMATIC_ELECTRON, so OFFLINE_AUTO_ELECTRON
        // sends true.
        HttpHelper.getInstance().autoDeposit(
                !"SEMI_AUTOMATIC_ELECTRON".equals(depositType),
                depositId, "", amount, "", utr, "", "", "", proofUrl)
                .to(s.x(this))
                .e(new Consumer<DepositReceiptEntity>() {
                    @Override
                    public void accept(DepositReceiptEntity receiptEntity) throws Throwable {
                        nsvDepositContainer.setVisibility(View.GONE);
                        llSuccessContainer.setVisibility(View.VISIBLE);
                        DepositReceiptEntity.OrderBean order = receiptEntity.getOrder();
                        tvSuccessOrderNumber.setText(getString(R.string.order_number, order.getOrderNo()));
                        tvSuccessAccount.setText(getString(R.string.account) + ":  " + maskAccount(probabilityZero, order.getBankAccount()));
                        // On this receipt the method row shows the order's UTR, where the manual
                        // receipt shows the payee name.
                        tvSuccessMethod.setText(getString(R.string.utr) + ":  " + order.getUtr());
                        tvSuccessAmount.setText(getString(R.string.amount) + ":  " + order.getOrderAmount());
                        tvSuccessTime.setText(getString(R.string.request_time) + ":  " + formatTime(order.getCreateTime()));
                        dismissLoading();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        showMessageDialog(e.getMessage());
                        dismissLoading();
                    }
                });
    }

    /**
     * Opens the gallery for exactly one image, compressed unless it is under 100 KB, then uploads
     * it. Loading starts before the upload, and an upload error, a preview failure or a preview
     * success each dismiss it.
     */
    private void uploadProof() {
        //selectProof
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)// 是否压缩

                .queryMaxFileSize(8)// 查询指定大小内的图片和视频
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        showLoading();
                        // Uses the compressed path, which depends on isCompress(true) above.
                        HttpHelper.getInstance().upload(result.get(0).getCompressPath())
                                .to(s.x(DepositDetailFragment.this))
                                .e(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object path) throws Throwable {
                                        // proofUrl is set as soon as the upload returns, before
                                        // the preview loads. A preview that fails still leaves a
                                        // path the submit will accept.
                                        proofUrl = (String) path;
                                        // The preview is sized with override(300). Both listener
                                        // methods return false, so Glide still applies its normal
                                        // success or failure handling to ivUploadImg.
                                        Glide.with(getContext()).load(AppState.lastMessage + path).override(300).listener(new RequestListener<Drawable>() {

                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                dismissLoading();
                                                showSnackbar(getString(R.string.upload_err));
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                dismissLoading();
                                                showSnackbar(getString(R.string.success));
                                                return false;
                                            }
                                        }).into(ivUploadImg);
                                    }
                                }, new OnError() {
                                    @Override
                                    public void onError(ErrorInfo e) throws Exception {
                                        dismissLoading();
                                        showSnackbar(getString(R.string.upload_err));
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker leaves proofUrl as it was and only shows a prompt.
                        showSnackbar(getString(R.string.select_files_to_upload));
                    }
                });
    }

    // Text that is not a number counts as out of range.
    private boolean isAmountOutOfRange(String amount) {
        // With limits 100 and 5000, "50" and "6000" return true, "100" and "5000" return false
        // because the bounds are inclusive, and "abc" returns true.
        try {
            double value = Double.parseDouble(amount);
            return value < minAmount || value > maxAmount;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    // Masks the part before "@" of an e-mail, or the first half of any other account
    private String maskAccount(boolean probabilityZero, String account) {
        // Accounts are shown unchanged unless probabilityZero is set.
        if (!probabilityZero) return account;
        if (account.contains("@")) {
            StringBuilder email = new StringBuilder(account);
            int index = email.indexOf("@");
            // Everything before the first "@" becomes exactly six stars, whatever its length, so
            // "abc@x" becomes "******@x".
            String replace = email.replace(0, index, "******").toString();
            return replace;
        }
        StringBuilder replacAccount = new StringBuilder();
        // For other text, length/2 (rounded down) stars replace the start and the rest is kept, so
        // "1234567" becomes "***4567".
        for (int i = 0; i < account.length() / 2; i++) {
            replacAccount.append("*");
        }
        replacAccount.append(account.substring(account.length() / 2));
        return replacAccount.toString();
    }

    private void copyPayeeAccount() {
        // The text copied is whatever tvPayeeAccount currently shows, labelled "text".
        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip;
        myClip = ClipData.newPlainText("text", tvPayeeAccount.getText());
        myClipboard.setPrimaryClip(myClip);
        showSnackbar(getString(R.string.copying_successed));
    }

    private void showNotice() {
        if (TextUtils.isEmpty(remark))
            return;
        // The remark is shown in a WebDialogFragment under the tag "notice", attached to this
        // fragment's child manager.
        WebDialogFragment noticeDialogFragment = new WebDialogFragment(remark);
        noticeDialogFragment.show(getChildFragmentManager(), "notice");

    }
}
