/*
 * Drives the password login screen and also completes the Google login started by LoginActivity.
 * initViews registers for EventBus, loads a captcha image and fills in remembered credentials. The
 * login button runs attemptLogin, which validates input and calls HttpHelper.login; the Google
 * button hands off to LoginActivity, and the result comes back through onGoogleLoginEvent. Both
 * login paths store the returned token in AppState.loginToken and under "UUID" in SPUtil, post the
 * string login_success on EventBus and finish the host activity. The EventBus registration lasts
 * until onDestroy.
 */
package com.gs.ic7.ui.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.GoogleLoginEntity;
import com.gs.ic7.network.entity.LoginEntity;
import com.gs.ic7.util.SPUtil;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.iv_verification_code)
    public ImageView ivVerificationCode;
    @BindView(R.id.et_login_account)
    public TextInputEditText etLoginAccount;
    @BindView(R.id.et_login_password)
    public TextInputEditText etLoginPassword;
    @BindView(R.id.et_code)
    public TextInputEditText etCode;
    @BindView(R.id.cb_remember)
    public CheckBox cbRemember;
    @BindView(R.id.bt_login)
    public Button btLogin;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.bt_go_register)
    public Button btGoRegister;

    /**
     * The fields are filled only when remindaccount is true, while the checkbox always mirrors
     * that flag. With nothing saved, the defaults leave the fields empty and the box unchecked.
     */
    private void loadSavedCredentials() {
        String account = SPUtil.get("username", "");
        String password = SPUtil.get("password", "");
        boolean remindAccount = SPUtil.get("remindaccount", false);
        if (remindAccount) {
            etLoginAccount.setText(account);
            etLoginPassword.setText(password);
        }
        cbRemember.setChecked(remindAccount);
    }

    /**
     * Input is trimmed before the checks, so an account of only spaces counts as empty. Only the
     * first empty field is reported and nothing is sent. The request carries captchaTimestamp
     * along with the typed code.
     */
    private void attemptLogin() {
        String account = etLoginAccount.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            showSnackbar(getString(R.string.type_correct_account));
        } else if (TextUtils.isEmpty(password)) {
            showSnackbar(getString(R.string.type_correct_password));
        } else if (code.length() < 1) {
            showSnackbar(getString(R.string.type_verification_code));
        } else {
            // The loading indicator shown here is dismissed in both the response and the error
            // callback.
            showLoading();
            HttpHelper.getInstance().login(account, password, code, captchaTimestamp)
                    .to(s.x(this))
                    .e(new Consumer<LoginEntity>() {
                        @Override
                        public void accept(LoginEntity loginEntity) throws Throwable {
                            dismissLoading();
                            if (loginEntity.getCode() == 200) {
                                AppState.loginToken.setValue(loginEntity.getUUID());
                                SPUtil.put("UUID", AppState.loginToken.getValue());
                                // The password is cleared first and rewritten only when the box is
                                // checked. Unchecking the box therefore wipes the stored password
                                // on the next successful login, while the stored username keeps
                                // its previous value.
                                SPUtil.put("remindaccount", cbRemember.isChecked());
                                SPUtil.put("password", "");
                                if (cbRemember.isChecked()) {
                                    SPUtil.put("username", account);
                                    SPUtil.put("password", password);
                                }
                                EventBus.getDefault().post("login_success");
                                getActivity().finish();
                            } else {
                                // A rejected login reloads the captcha along with showing the
                                // server's message, just as a network error does below.
                                loadCaptcha(ivVerificationCode);
                                showSnackbar(loginEntity.getMsg());
                            }
                        }
                    }, new OnError() {
                        @Override
                        public void onError(ErrorInfo info) throws Exception {
                            showSnackbar(info.getMessage());
                            loadCaptcha(ivVerificationCode);
                            dismissLoading();
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleLoginEvent(GoogleLoginEntity googleLoginEntity) {
        AppState.loginToken.setValue(googleLoginEntity.getUuid());
        SPUtil.put("UUID", AppState.loginToken.getValue());
        EventBus.getDefault().post("login_success");
        getActivity().finish();
    }

    @OnClick({R.id.iv_verification_code, R.id.bt_login, R.id.iv_close, R.id.bt_go_register, R.id.tv_forgot, R.id.iv_refresh_code, R.id.google_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                attemptLogin();
                break;

            case R.id.iv_verification_code:
            // The captcha image and the refresh icon both reload the captcha.
            case R.id.iv_refresh_code:
                loadCaptcha(ivVerificationCode);
                break;

            case R.id.iv_close:
                // Routes through LoginActivity.onBackPressed, the same path as the system back
                // key.
                getActivity().onBackPressed();
                break;

            case R.id.google_login:
                // The cast requires this fragment to be hosted by LoginActivity; any other host
                // fails with a ClassCastException.
                LoginActivity loginActivity = (LoginActivity) getActivity();
                loginActivity.startGoogleSignIn();
                break;

            case R.id.bt_go_register:
                navigate(R.id.register_fragment);
                break;

            case R.id.tv_forgot:
                navigate(R.id.find_password_fragment);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when initViews never ran and so no registration was made.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initViews() {
        // The isRegistered check prevents a second registration if initViews runs again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadCaptcha(ivVerificationCode);
        loadSavedCredentials();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }
}
