/*
 * Serves three password forms chosen by the integer "type" argument: changing the login password,
 * changing the withdrawal password and setting a first withdrawal password. initViews adjusts the
 * title, hints and visible rows for the type and records the choice in withdrawMode and
 * setWithdrawMode. submitPasswordChange later reads those flags to pick the checks and the request
 * to send. When AppState.hasShownSplash is set, the withdrawal forms require a verified phone and
 * a code fetched by requestVerificationCode, whose one-minute CodeCountDownTimer keeps the send
 * button disabled; a successful login-password change ends the session and opens LoginActivity.
 */
package com.gs.ic7.ui.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.RegexUtil;
import com.gs.ic7.util.SPUtil;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

public class RevisePasswordFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_password)
    public EditText etPassword;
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
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.ll_phone_number)
    public LinearLayout llPhoneNumber;
    @BindView(R.id.ll_verification_code)
    public LinearLayout llVerificationCode;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    /**
     * Values of the "type" argument. Any other value gets the withdrawal setup in initViews but no
     * mode flag, so it is submitted as a login-password change.
     */
    public static final int TYPE_REVISE_LOGIN_PASSWORD = 1;
    public static final int TYPE_REVISE_WITHDRAW_PASSWORD = 2;
    public static final int TYPE_SET_WITHDRAW_PASSWORD = 3;
    /**
     * Set by initViews for both withdrawal types; while false, submitPasswordChange takes the
     * login-password path.
     */
    public boolean withdrawMode;
    /**
     * Created on the first successful code request and reused for later ones.
     */
    private CodeCountDownTimer countDownTimer;
    @BindView(R.id.ll_new_password)
    public LinearLayout llNewPassword;
    /**
     * True only for TYPE_SET_WITHDRAW_PASSWORD; within withdraw mode it selects the set path,
     * which has no old password.
     */
    public boolean setWithdrawMode;

    @Override
    public void initViews() {
        // getArguments() must be non-null here; a missing "type" key reads as 0, which matches
        // none of the constants.
        int type = getArguments().getInt("type");
        tvTitle.setAllCaps(true);
        if (type == TYPE_REVISE_LOGIN_PASSWORD) {
            tvTitle.setText(R.string.revise_login_password);
            Drawable tipIcon = getResources().getDrawable(R.drawable.ic_tips);
            // Gives the drawable a 50 by 50 pixel size, which ImageSpan needs in order to draw it;
            // the span then replaces the first character of the tip text with the icon.
            tipIcon.setBounds(0, 0, 50, 50);
            ImageSpan imageSpan = new ImageSpan(tipIcon);
            SpannableString spannable = new SpannableString(getString(R.string.tip_login_password));
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTips.setText(spannable);
        } else {
            if (AppState.hasShownSplash) {
                boolean phoneVerified = AppState.userInfo.getUserInfo().isMobileValid();
                // With an unverified phone the user must either go and verify it or leave; the
                // early return skips the rest of the setup, including the mode flags.
                if (!phoneVerified) {
                    showConfirmDialog(getString(R.string.verify_your_phone_number_please), new ConfirmListener() {
                        @Override
                        public void cancel() {
                            goBack();
                        }

                        @Override
                        public void confirm() {
                            navigate(R.id.account_manager_fragment, null);
                        }
                    });
                    return;
                }
                // The code and phone rows are shown only in this verified case, and the phone
                // field is filled from the stored profile.
                llVerificationCode.setVisibility(View.VISIBLE);
                llPhoneNumber.setVisibility(View.VISIBLE);
                etPhoneNumber.setText(AppState.userInfo.getUserInfo().getMobilePhone());
            }
            if (type == TYPE_REVISE_WITHDRAW_PASSWORD) {
                tvTitle.setText(R.string.revise_withdraw_password);
                withdrawMode = true;
                tvTips.setVisibility(View.GONE);
                etPassword.setHint(getString(R.string.revise_withdraw_password));
            }
            if (type == TYPE_SET_WITHDRAW_PASSWORD) {
                tvTitle.setText(R.string.set_withdraw_password);
                withdrawMode = true;
                setWithdrawMode = true;
                tvTips.setVisibility(View.GONE);
                // Setting has no old password, so etPassword holds the new withdrawal password and
                // etRepeatPassword confirms it.
                llNewPassword.setVisibility(View.GONE);
                etPassword.setHint(getString(R.string.input_withdraw_password));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Null when no code was ever sent successfully. Cancelling stops ticks from updating the
        // button after the view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_revise_password;
    }

    @OnClick({R.id.iv_back, R.id.bt_get_verification_code, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.bt_get_verification_code:
                requestVerificationCode();
                break;
            case R.id.bt_next:
                submitPasswordChange();
                break;
            default:
                break;
        }
    }

    private void requestVerificationCode() {
        // Disabled before the request so repeated taps cannot send several codes; only onFinish or
        // the error handler enables it again.
        btGetVerificationCode.setEnabled(false);
        showLoading();
        // Sends the phone number from the stored profile, not the text in etPhoneNumber.
        HttpHelper.getInstance().getSetWithdrawPhoneCode(AppState.userInfo.getUserInfo().getMobilePhone()).to(s.x(this)).e(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                dismissLoading();
                showSnackbar(getString(R.string.success));
                // Count down one minute before the code can be requested again
                if (countDownTimer == null) {
                    // 60000 ms in total with a tick every 1000 ms, so the button label counts down
                    // about sixty seconds.
                    countDownTimer = new CodeCountDownTimer(60000, 1000);
                }
                countDownTimer.start();
            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo error) throws Exception {
                btGetVerificationCode.setText(getString(R.string.resend));
                btGetVerificationCode.setEnabled(true);
                dismissLoading();
                showMessageDialog(error.getMessage());
            }
        });
    }

    private void submitPasswordChange() {
        // Checks run in order and stop at the first failure, so each tap shows at most one
        // message.
        if (!withdrawMode) {
            String password = etPassword.getText().toString().trim();
            String newPassword = etNewPassword.getText().toString().trim();
            String repeatPwd = etRepeatPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showMessageDialog(getString(R.string.input_login_password));
            } else if (!RegexUtil.checkPwd(newPassword)) {
                showMessageDialog(getString(R.string.account_regex));
            } else if (!repeatPwd.equals(newPassword)) {
                showMessageDialog(getString(R.string.passwrods_not_match));
            } else {
                showLoading();
                HttpHelper.getInstance().reviseLoginPwd(password, newPassword, repeatPwd).to(s.x(this)).e(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        dismissLoading();
                        showSnackbar(getString(R.string.success));
                        // Login password changed: drop the session and log in again
                        AppState.loginToken.setValue("");
                        // The token and the stored UUID are both blanked before goBack runs and
                        // LoginActivity starts.
                        SPUtil.put("UUID", "");
                        goBack();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);

                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showMessageDialog(error.getMessage());
                        dismissLoading();
                    }
                });
            }
        } else {
            String vCode = etVerificationCode.getText().toString().trim();
            if (setWithdrawMode) {
                String password = etPassword.getText().toString().trim();
                String repeatPwd = etRepeatPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    showMessageDialog(getString(R.string.input_withdraw_password));
                } else if (!repeatPwd.equals(password)) {
                    showMessageDialog(getString(R.string.passwrods_not_match));
                } else {
                    // A code is required only when hasShownSplash is set, matching initViews,
                    // which shows the code row only then; otherwise an empty code is sent.
                    if (AppState.hasShownSplash) {
                        if (TextUtils.isEmpty(vCode)) {
                            showSnackbar(getString(R.string.input_verification_code));
                            return;
                        }
                    }
                    showLoading();
                    HttpHelper.getInstance().setWithdrawPwd(password, vCode).to(s.x(this)).e(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            dismissLoading();
                            showSnackbar(getString(R.string.success));
                            goBack();
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            dismissLoading();
                            showMessageDialog(error.getMessage());
                        }
                    });
                }
            } else {
                // Unlike the other paths, these values are not trimmed, so any spaces are kept as
                // typed.
                String password = etPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String repeatPwd = etRepeatPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showMessageDialog(getString(R.string.input_withdraw_password));
                } else if (TextUtils.isEmpty(newPassword)) {
                    showMessageDialog(getString(R.string.input_your_new_password));
                } else if (!repeatPwd.equals(newPassword)) {
                    showMessageDialog(getString(R.string.passwrods_not_match));
                } else {
                    if (AppState.hasShownSplash) {
                        if (TextUtils.isEmpty(vCode)) {
                            showSnackbar(getString(R.string.input_verification_code));
                            return;
                        }
                    }
                    showLoading();
                    // Sends the old password, the new one and the code; etRepeatPassword is only
                    // compared locally.
                    HttpHelper.getInstance().updateWithdrawPW(password, newPassword, vCode).to(s.x(this)).e(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            dismissLoading();
                            showSnackbar(getString(R.string.success));
                            goBack();
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo error) throws Exception {
                            dismissLoading();
                            showMessageDialog(error.getMessage());
                        }
                    });
                }
            }
        }
    }

    /**
     * Drives the verification button's label during the wait and enables the button at the end.
     * Because it touches the fragment's views, onDestroyView cancels it.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // l is the time left in milliseconds; integer division truncates, so 59500 shows as 59
            // followed by the seconds text.
            btGetVerificationCode.setText(l / 1000 + getString(R.string.seconds));
        }

        @Override
        public void onFinish() {
            // Restores the resend label and enables the button so another code can be requested.
            btGetVerificationCode.setText(getString(R.string.resend));
            btGetVerificationCode.setEnabled(true);
        }
    }
}
