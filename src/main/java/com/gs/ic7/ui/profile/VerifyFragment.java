/*
 * Drives a single screen that verifies a phone number, an email address or a real name, chosen
 * once by the "type" argument. initViews reads that argument into verifyType and shapes the layout
 * for it. Button clicks run through onViewClicked: the code button goes to sendVerificationCode
 * and the next button goes to confirmVerification, and both branch again on verifyType. A
 * successful send starts a 60-second VerifyCountDownTimer that keeps the code button disabled.
 * onDestroyView cancels that timer. The AppState flags that decide whether the code row is shown
 * are the same flags that decide whether a code is required on confirm.
 */
package com.gs.ic7.ui.profile;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputType;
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

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.util.RegexUtil;

import app.core.AppState;
import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

public class VerifyFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_verify_title)
    public TextView tvVerifyTitle;
    @BindView(R.id.et_verify_content)
    public EditText etVerifyContent;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.bt_get_verification_code)
    public Button btGetVerificationCode;
    @BindView(R.id.ll_verification_code)
    public LinearLayout llVerificationCode;
    @BindView(R.id.bt_next)
    public Button btNext;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_phone_location)
    public TextView tvPhoneLocation;
    /**
     * Null until the first send succeeds, and replaced by a new timer on each later successful
     * send.
     */
    private VerifyCountDownTimer countDownTimer;
    /**
     * Set only in initViews. "phone", "email" and "name" select a branch in every method that
     * reads it. Any other value leaves both actions doing nothing.
     */
    private String verifyType;


    // Resend countdown shown on the "get verification code" button.
    public class VerifyCountDownTimer extends CountDownTimer {

        /**
         * Callers use 60000 ms with 1000 ms ticks, so the button counts down for about a minute.
         */
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables the button that sendVerificationCode disabled, so the user can request
         * another code.
         */
        @Override
        public void onFinish() {
            btGetVerificationCode.setText(R.string.resend);
            btGetVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // getString needs the fragment to be attached. The catch stops a tick that arrives
            // after detaching from crashing the app. Integer division truncates, so 59,400 ms left
            // shows as 59.
            try {
                btGetVerificationCode.setText((millisUntilFinished / 1000) + getString(R.string.seconds));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the field for the current type, then requests a code. The button stays disabled from
     * the request until either onFinish or the error callback turns it back on.
     */
    private void sendVerificationCode() {
        String content = etVerifyContent.getText().toString();
        if ("phone".equals(verifyType)) {
            // The raw text must be exactly 10 characters long. Nothing is trimmed, so "012345678 "
            // with a trailing space passes, while 9 or 11 digits are rejected.
            if (content.length() != 10) {
                showMessageDialog(getString(R.string.input_correct_phone_number));
                return;
            }
            showLoading();
            // Disabled before the request so repeated taps cannot send duplicate requests while
            // one is in flight.
            btGetVerificationCode.setEnabled(false);
            HttpHelper.getInstance().sendPhoneCode(content)
                    .to(s.x(this))
                    .e(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            // The countdown starts only once the request has succeeded. The button
                            // remains disabled until the timer finishes.
                            countDownTimer = new VerifyCountDownTimer(60000, 1000);
                            countDownTimer.start();
                            dismissLoading();
                            showSnackbar(getString(R.string.success));

                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo errorInfo) throws Exception {
                            // On failure no timer is running, so the button is restored right away
                            // and labelled resend.
                            btGetVerificationCode.setText(R.string.resend);
                            btGetVerificationCode.setEnabled(true);
                            dismissLoading();
                            showSnackbar(errorInfo.getMessage());
                        }
                    });
        }
        // A separate if rather than an else. Only one branch can match, because verifyType holds a
        // single value.
        if ("email".equals(verifyType)) {
            String email = etVerifyContent.getText().toString();
            if (!RegexUtil.isEmail(email)) {
                showMessageDialog(getString(R.string.intput_correct_email_address));
                return;
            }
            showLoading();
            btGetVerificationCode.setEnabled(false);
            HttpHelper.getInstance().sendEmailCode(email)
                    .to(s.x(this))
                    .e(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            countDownTimer = new VerifyCountDownTimer(60000, 1000);
                            countDownTimer.start();
                            dismissLoading();
                            showSnackbar(getString(R.string.success));

                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo errorInfo) throws Exception {
                            btGetVerificationCode.setText(R.string.resend);
                            btGetVerificationCode.setEnabled(true);
                            dismissLoading();
                            showMessageDialog(errorInfo.getMessage());
                        }
                    });
        }
    }

    /**
     * Validates the input for the current type, submits it, and calls goBack only from the
     * Consumer callback. A failure leaves the user on the screen with a dialog.
     */
    private void confirmVerification() {
        if ("email".equals(verifyType)) {
            String content = etVerifyContent.getText().toString();
            String code = etVerificationCode.getText().toString();
            if (!RegexUtil.isEmail(content)) {
                showMessageDialog(getString(R.string.intput_correct_email_address));
                return;
            }
            // A code is required only while AppState.isKicked is true. This matches initViews,
            // which hides the code row when the flag is false. When the code is not required, an
            // empty string is sent as the code.
            if (TextUtils.isEmpty(code) && AppState.isKicked) {
                showMessageDialog(getString(R.string.input_verification_code));
                return;
            }

            showLoading();
            HttpHelper.getInstance().confirmEmail(content, code)
                    .to(s.x(this))
                    .e(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) throws Throwable {
                            dismissLoading();
                            showSnackbar(getString(R.string.success));
                            goBack();
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo errorInfo) throws Exception {
                            showMessageDialog(errorInfo.getMessage());
                            dismissLoading();
                        }
                    });
        }
        if ("phone".equals(verifyType)) {
            String content = etVerifyContent.getText().toString();
            String code = etVerificationCode.getText().toString();
            // Uses the same exact 10-character rule as sendVerificationCode.
            if (content.length() != 10) {
                showMessageDialog(getString(R.string.input_correct_phone_number));
                return;
            }
            // A code is required only when AppState.refreshToken equals "1". This is the same
            // condition that keeps the code row visible in initViews.
            if (TextUtils.isEmpty(code) && "1".equals(AppState.refreshToken)) {
                showMessageDialog(getString(R.string.input_verification_code));
                return;
            }
            showLoading();
            HttpHelper.getInstance().confrimPhone(content, code)
                    .to(s.x(this))
                    .e(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) throws Throwable {
                            showSnackbar(getString(R.string.success));
                            dismissLoading();
                            goBack();
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo errorInfo) throws Exception {
                            showMessageDialog(errorInfo.getMessage());
                            dismissLoading();
                        }
                    });
        }
        if ("name".equals(verifyType)) {
            // Trimmed before both checks. An input of only spaces therefore counts as empty, and
            // the trimmed value is what gets submitted.
            String name = etVerifyContent.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showMessageDialog(getString(R.string.input_your_real_name));
                return;
            }
            if (!RegexUtil.nameRegex(name)) {
                showMessageDialog(getString(R.string.name_err1));
                return;
            }
            showLoading();
            HttpHelper.getInstance().confrimRealName(name)
                    .to(s.x(this))
                    .e(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) throws Throwable {
                            showSnackbar(getString(R.string.success));
                            dismissLoading();
                            goBack();
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo errorInfo) throws Exception {
                            showMessageDialog(errorInfo.getMessage());
                            dismissLoading();
                        }
                    });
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
        return R.layout.fragment_verify;
    }

    @Override
    public void initViews() {
        // getArguments() must be non-null and must contain "type". A null string in a switch
        // throws NullPointerException.
        verifyType = getArguments().getString("type");
        switch (verifyType) {
            case "phone":
                // Hides the code row unless refreshToken is "1". confirmVerification applies the
                // same test when deciding whether a code is required.
                if (!"1".equals(AppState.refreshToken)) {
                    llVerificationCode.setVisibility(View.GONE);
                }
                // Only the phone type shows the location label. The phone type also hides the tips
                // that the other two types fill in.
                tvPhoneLocation.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.phone_number_authentication);
                tvVerifyTitle.setText(getString(R.string.phone_number));
                etVerifyContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                etVerifyContent.setHint(R.string.input_phone_number);
                tvTips.setVisibility(View.GONE);
                break;
            case "email":
                if (!AppState.isKicked) {
                    llVerificationCode.setVisibility(View.GONE);
                }
                tvTitle.setText(R.string.email_authentication);
                // The bounds are set explicitly, because an ImageSpan drawable without bounds
                // draws at zero size. Here it is 50×50 pixels.
                Drawable tipsEmailDrawable = getResources().getDrawable(R.drawable.ic_tips);
                tipsEmailDrawable.setBounds(0, 0, 50, 50);
                ImageSpan emailImageSpan = new ImageSpan(tipsEmailDrawable);
                SpannableString tipsEmail = new SpannableString(getString(R.string.verify_email_tip));
                // The icon is drawn in place of the string's first character. The tip string
                // therefore needs at least one character, or setSpan throws.
                tipsEmail.setSpan(emailImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTips.setText(tipsEmail);
                tvVerifyTitle.setText(R.string.email_address);
                etVerifyContent.setHint(R.string.input_email_address);
                etVerifyContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "name":
                // The name type never uses a code, so the code row is always hidden and
                // confirmVerification checks no code.
                llVerificationCode.setVisibility(View.GONE);
                tvTitle.setText(R.string.real_name_authentication);
                Drawable tipsNameDrawable = getResources().getDrawable(R.drawable.ic_tips);
                tipsNameDrawable.setBounds(0, 0, 50, 50);
                ImageSpan realNameImageSpan = new ImageSpan(tipsNameDrawable);
                SpannableString realNameTips = new SpannableString(getString(R.string.verify_real_name_tips));
                realNameTips.setSpan(realNameImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTips.setText(realNameTips);
                break;
            default:
                break;
        }
        // Runs for every type, including unknown ones, after the type-specific setup.
        tvTitle.setAllCaps(true);
    }

    @OnClick({R.id.iv_back, R.id.bt_get_verification_code, R.id.bt_next})
    public void onViewClicked(View view) {
        // The three ids handled here match the views that the binding class attaches click
        // listeners to.
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.bt_get_verification_code:
                sendVerificationCode();
                break;
            case R.id.bt_next:
                confirmVerification();
                break;
            default:
                break;
        }
    }
}
