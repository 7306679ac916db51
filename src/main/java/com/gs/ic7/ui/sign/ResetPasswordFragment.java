/*
 * Lets the user set a new password for an account using a code sent to its bound phone or email.
 * initViews reads the account, the bound phone or email and its kind from the fragment arguments,
 * shows that address read-only and starts a 60-second resend countdown. The get-code button sends
 * a code and restarts the countdown. The next button validates the inputs locally before calling
 * the reset request and moving to the login destination. The shared countdown timer is also
 * cancelled by onDestroyView.
 */
package com.gs.ic7.ui.sign;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.util.RegexUtil;
import com.luck.picture.lib.tools.ToastUtils;

import g.l.c.s;

public class ResetPasswordFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;
    @BindView(R.id.et_repeat_password)
    public EditText etRepeatPassword;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.bt_get_verification_code)
    public Button btGetVerificationCode;
    @BindView(R.id.bt_next)
    public Button btNext;
    /**
     * isPhone selects the phone or email wording and is sent with both requests; account and
     * bindMethodAccount are sent with both as well.
     */
    private boolean isPhone;
    private String bindMethodAccount;
    private String account;
    /**
     * Created once per fragment instance and reused across view recreations and resends.
     */
    private ResendCountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.reset_password);
        tvTitle.setAllCaps(true);

        // The arguments Bundle must be present. A missing isPhone reads as false (email wording),
        // and missing strings read as null.
        isPhone = getArguments().getBoolean("isPhone");
        account = getArguments().getString("account");
        bindMethodAccount = getArguments().getString("bind_method_account");
        tvTypeTitle.setText(getString(isPhone ? R.string.phone_number : R.string.email));
        etContent.setText(bindMethodAccount);
        // Disabled so the phone or email the code goes to cannot be edited here.
        etContent.setEnabled(false);

        if (timer == null) {
            timer = new ResendCountDownTimer(60 * 1000, 1000);
        }
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from updating the button after the view is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    private void sendVerificationCode() {
        // Disabling the button first prevents a second send while this request is in flight. It is
        // enabled again by the timer's onFinish after a response, or by the error callback.
        btGetVerificationCode.setEnabled(false);
        showLoading();
        HttpHelper.getInstance()
                .sendCode(
                        account,
                        isPhone,
                        bindMethodAccount)
                .to(s.x(this))
                .e(response -> {
                    // After a response, shows the server message and restarts the countdown; the
                    // button stays disabled until onFinish.
                    dismissLoading();
                    ToastUtils.s(getContext(), response.getMsg());
                    if (timer == null) {
                        timer = new ResendCountDownTimer(60 * 1000, 1000);
                    }
                    timer.start();
                }, (OnError) errorInfo -> {
                    // On error the countdown is not restarted, so the button is restored here
                    // right away.
                    btGetVerificationCode.setText(getString(R.string.resend));
                    btGetVerificationCode.setEnabled(true);
                    dismissLoading();
                    ToastUtils.s(getContext(), errorInfo.getMessage());
                });
    }

    private void submitPasswordReset() {
        String newPassword = etNewPassword.getText().toString();
        String passwordAgain = etRepeatPassword.getText().toString();
        String verificationCode = etVerificationCode.getText().toString();

        // The checks run in this order, and the first failure shows its message and returns. No
        // request is made until the password passes RegexUtil, both entries are equal and a code
        // has been entered.
        if (!RegexUtil.checkPwd(newPassword)) {
            ToastUtils.s(getContext(), getString(R.string.account_regex));
            return;
        }

        if (!newPassword.equals(passwordAgain)) {
            ToastUtils.s(getContext(), getString(R.string.passwrods_not_match));
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.s(getContext(), getString(R.string.input_verification_code));
            return;
        }

        // Both password entries are sent, along with the code and the bound phone or email.
        HttpHelper.getInstance()
                .resetPassword(
                        account,
                        isPhone,
                        bindMethodAccount, verificationCode, newPassword, passwordAgain
                )
                .to(s.x(this))
                .e(response -> {
                    ToastUtils.s(getContext(), getString(R.string.success));
                    // On success, moves to the login destination with no arguments.
                    navigate(R.id.login_fragment, null);
                }, (OnError) errorInfo -> ToastUtils.s(getContext(), errorInfo.getMessage()));
    }

    @OnClick({R.id.iv_back, R.id.bt_get_verification_code, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.bt_get_verification_code:
                sendVerificationCode();
                break;
            case R.id.bt_next:
                submitPasswordReset();
                break;
        }
    }

    /**
     * A non-static inner class, so its callbacks can reach the fragment's button and string
     * resources.
     */
    public class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button for another send once the countdown ends.
            btGetVerificationCode.setText(getString(R.string.resend));
            btGetVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows 59 followed by the seconds
            // string.
            btGetVerificationCode.setText(millisUntilFinished / 1000 + getString(R.string.seconds));
        }
    }
}
