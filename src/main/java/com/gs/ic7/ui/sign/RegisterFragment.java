/*
 * Builds a sign-up form from fixed credential rows plus optional extra fields listed by the
 * server, checks each row as the user types, and submits the collected values. initViews wires the
 * list, starts reading an agent code from the install trace, and then loads the rows and a
 * captcha. InputAdapter binds each InputItem and stores the typed text and a valid flag on the
 * item itself; submitRegister later reads those items by position. AppState.registerMode "3"
 * switches to a phone-first layout with a one-time-code row, and phoneOtpEnabled adds a send-code
 * button that ResendTimer counts down. A successful registration or a Google login event stores
 * the token and opens the success screen.
 */
package com.gs.ic7.ui.sign;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.GoogleLoginEntity;
import com.gs.ic7.network.entity.RegisterItemEntity;
import com.gs.ic7.util.RegexUtil;
import com.gs.ic7.util.SPUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;
import com.gs.ic7.util.Tool;

import app.core.AppState;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.et_code)
    public TextInputEditText etCode;
    @BindView(R.id.iv_verification_code)
    public ImageView ivVerificationCode;
    @BindView(R.id.recyclerview_register)
    public RecyclerView recyclerviewRegister;
    @BindView(R.id.cb_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_go_login)
    public TextView tvGoLogin;
    @BindView(R.id.bt_register)
    public Button btRegister;
    @BindView(R.id.input_code)
    public TextInputLayout inputCode;
    @BindView(R.id.ll_code_container)
    public LinearLayout llCodeContainer;
    @BindView(R.id.tv_input_err_text)
    public TextView tvInputErrText;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    /**
     * Holds the InputItem rows in display order; submitRegister reads username, password and
     * confirmation by fixed index, so the order built in loadRegisterItems must be kept.
     */
    private InputAdapter inputAdapter;

    /**
     * Filled asynchronously by the install-trace callback; convert uses it only if it is non-empty
     * when the referral row is bound.
     */
    private String agentCode;

    /**
     * Set by the captcha field's watcher: true when the code has 4 to 6 characters. It starts
     * true, so an untouched field is not treated as wrong.
     */
    private boolean codeValid = true;
    /**
     * The send-code button the user last pressed; the click listeners set it before calling
     * sendVerifyCode, and both the error path and ResendTimer update this button.
     */
    private Button sendCodeButton;
    /**
     * Only one countdown runs at a time: a new successful send cancels the previous timer, and
     * onDestroy cancels the current one.
     */
    private ResendTimer resendTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initViews() {
        // initViews can run again while the fragment is still registered, and EventBus throws if
        // the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs before the rows exist; agentCode arrives later through the callback and is read
        // only when the referral row binds.
        fetchInstallAgentCode();
        recyclerviewRegister.setLayoutManager(new LinearLayoutManager(getContext()));
        inputAdapter = new InputAdapter(R.layout.item_register);
        recyclerviewRegister.setAdapter(inputAdapter);
        // Adds 5 dp of spacing between the input rows.
        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtil.dp2px(5), 1, false);
        recyclerviewRegister.addItemDecoration(decoration);

        SpannableString ss = new SpannableString("* " + getString(R.string.verification_code));
        // The span covers index 0 only, the asterisk, so just the required marker turns red.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.err_red_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputCode.setHint(ss);

        // The length watcher on the captcha field is attached only when phone OTP is off;
        // otherwise that field is not checked here.
        if (!AppState.phoneOtpEnabled) {
            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Bounds are inclusive, so 3 characters is invalid, 4 to 6 are valid and 7 is
                    // invalid; an empty field also counts as invalid here, unlike the row watcher.
                    if (4 <= s.length() && s.length() <= 6) {
                        codeValid = true;
                        llCodeContainer.setBackgroundResource(R.drawable.login_input_bg);
                        tvInputErrText.setVisibility(View.INVISIBLE);
                    } else {
                        codeValid = false;
                        tvInputErrText.setVisibility(View.VISIBLE);
                        llCodeContainer.setBackgroundResource(R.drawable.input_err_bg);
                    }
                    updateSubmitState();
                }
            });
        }
        // Rows are requested first, then the captcha image; each request completes on its own.
        loadRegisterItems();
        loadCaptcha(ivVerificationCode);
    }

    private void updateSubmitState() {
    }

    private void fetchInstallAgentCode() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                try {
                    // paramsData is wrapped in braces and parsed as the body of a JSON object, so
                    // it must look like "agentCode":"X". optString gives an empty string when the
                    // key is absent, and a parse failure is caught, leaving agentCode unchanged.
                    if (!android.text.TextUtils.isEmpty(appData.paramsData)) {
                        JSONObject json = new JSONObject("{" + appData.paramsData + "}");
                        agentCode = json.optString("agentCode");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so agentCode stays as it was (null before any success), and the
            // referral row is left editable.
            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    private void loadRegisterItems() {
        // The loading indicator is dismissed at the start of both the success and the error
        // callback.
        showLoading();
        HttpHelper.getInstance().getRegisterItem()
                .to(s.x(this))
                .e(new Consumer<List<RegisterItemEntity>>() {
                    @Override
                    public void accept(List<RegisterItemEntity> registerItemEntities) throws Throwable {
                        dismissLoading();

                        List<InputItem> items = new ArrayList<>();

                        // Mode "3" puts the phone row first with length fixed at 10, hides the
                        // captcha container because the one-time-code row replaces it, and places
                        // the password at index 2, which is where submitRegister reads it.
                        if ("3".equals(AppState.registerMode)) {
                            InputItem item = new InputItem("phone", getString(R.string.input_correct_phone_number));
                            item.minLength = 10;
                            item.maxLength = 10;
                            items.add(item);

                            llCodeContainer.setVisibility(View.GONE);
                            items.add(new InputItem(true, "vrifyCode", getString(R.string.opt_6_numbers)));
                            items.add(new InputItem(getString(R.string.login_password), getString(R.string.account_regex), true));
                        } else {
                            // Other modes use username, password and confirm password at indexes
                            // 0, 1 and 2; submitRegister reads exactly those three positions.
                            items.add(new InputItem(getString(R.string.username), getString(R.string.common_register_input_err, getString(R.string.username))));
                            items.add(new InputItem(getString(R.string.password), getString(R.string.common_register_input_err, getString(R.string.password)), true));
                            items.add(new InputItem(getString(R.string.confirm_password), getString(R.string.confirm_password_err), true));
                        }

                        for (int i = 0; i < registerItemEntities.size(); i++) {
                            RegisterItemEntity registerItemEntity = registerItemEntities.get(i);
                            // In mode "3" the server's phone entry is skipped because the fixed
                            // phone row at index 0 already covers it.
                            if ("3".equals(AppState.registerMode) && "phone".equals(registerItemEntity.getTypeName())) {
                                continue;
                            }
                            // requireSwitch "1" marks the row required, and the server's min and
                            // max lengths replace the default 6 to 16 range.
                            InputItem item = new InputItem("1".equals(registerItemEntity.getRequireSwitch()), registerItemEntity.getTypeName(), getFieldErrorText(registerItemEntity.getTypeName()));
                            item.minLength = registerItemEntity.getLengthMin();
                            item.maxLength = registerItemEntity.getLengthMax();
                            items.add(item);

                            // With phone OTP on, the code row goes directly after the server's
                            // phone row and the captcha container is hidden.
                            if (registerItemEntity.getTypeName().equals("phone")) {
                                if (AppState.phoneOtpEnabled) {
                                    llCodeContainer.setVisibility(View.GONE);
                                    items.add(new InputItem(true, "vrifyCode", getString(R.string.opt_6_numbers)));
                                }
                            }

                        }

                        // Replaces any earlier list with the newly built rows.
                        inputAdapter.setNewInstance(items);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // Fallback when the field list cannot be loaded: only the fixed rows are
                        // shown, with no extra server fields.
                        dismissLoading();
                        List<InputItem> items = new ArrayList<>();
                        if ("3".equals(AppState.registerMode)) {
                            InputItem item = new InputItem("phone", getString(R.string.input_correct_phone_number));
                            item.minLength = 10;
                            item.maxLength = 10;
                            items.add(item);
                        } else {
                            items.add(new InputItem(getString(R.string.username), getString(R.string.common_register_input_err, getString(R.string.username))));
                        }

                        items.add(new InputItem(getString(R.string.password), getString(R.string.common_register_input_err, getString(R.string.password)), true));
                        items.add(new InputItem(getString(R.string.confirm_password), getString(R.string.confirm_password_err), true));

                        if ("3".equals(AppState.registerMode)) {
                            llCodeContainer.setVisibility(View.GONE);
                            // Inserting at index 1 gives phone, code, password, confirm password,
                            // which keeps the password at index 2, as on the success path.
                            items.add(1, new InputItem(true, "vrifyCode", getString(R.string.opt_6_numbers)));
                        }

                        inputAdapter.setNewInstance(items);
                    }
                });
    }

    /**
     * realName gets its own message; any other type is formatted into the common message with its
     * raw key, for example "email".
     */
    private String getFieldErrorText(String typeName) {
        if ("realName".equals(typeName)) {
            return getString(R.string.register_input_real_name_err);
        }
        return getString(R.string.common_register_input_err, typeName);
    }

    /**
     * Invalid rows are highlighted, but the request below is still sent; the server's reply
     * decides the outcome.
     */
    private void submitRegister() {
        // Every visible row still marked invalid is outlined and shows its error text.
        for (int i = 0; i < inputAdapter.getItemCount(); i++) {
            InputItem item = inputAdapter.getItem(i);
            if (!item.valid) {
                // getViewByPosition gives null for rows that are not currently laid out, which is
                // why both views are null-checked.
                LinearLayout ll = (LinearLayout) inputAdapter.getViewByPosition(i, R.id.ll_container);
                TextView errText =
                        (TextView) inputAdapter.getViewByPosition(i, R.id.tv_input_err_text);
                if (errText != null) {
                    errText.setVisibility(View.VISIBLE);
                }
                if (ll != null) {
                    ll.setBackgroundResource(R.drawable.input_err_bg);
                }
            }
        }
        String username = null;
        String password = null;
        // The code always comes from the captcha field, even when its container is hidden.
        String code = etCode.getText().toString();
        String confirmPassword = null;
        Map<String, String> infoMap = new HashMap<>();

        // In mode "3" item 0 is the phone and item 2 the password; a confirm password row fills
        // confirmPassword and all other items are extra fields
        if ("3".equals(AppState.registerMode)) {
            // Trace for rows phone, code, password, confirm password: i=0 and i=2 set username to
            // the phone and password and confirmPassword to row 2; i=1 puts "vrifyCode" into
            // infoMap; i=3 overwrites confirmPassword with the confirm row's value.
            for (int i = 0; i < inputAdapter.getData().size(); i++) {
                if (getString(R.string.confirm_password).equals(inputAdapter.getItem(i).fieldName)) {
                    confirmPassword = inputAdapter.getItem(i).value;
                } else if (i != 0 && i != 2) {
                    infoMap.put(inputAdapter.getItem(i).fieldName, inputAdapter.getItem(i).value);
                } else {
                    username = inputAdapter.getItem(0).value;
                    password = inputAdapter.getItem(2).value;
                    confirmPassword = inputAdapter.getItem(2).value;
                }
            }
        } else {
            // The first three indexes all assign the same three values again, so the result is the
            // same as a single assignment; from index 3 on, each row is sent under its fieldName,
            // such as a server key like "email".
            for (int i = 0; i < inputAdapter.getData().size(); i++) {
                if (i < 3) {
                    username = inputAdapter.getItem(0).value;
                    password = inputAdapter.getItem(1).value;
                    confirmPassword = inputAdapter.getItem(2).value;
                } else {
                    infoMap.put(inputAdapter.getItem(i).fieldName, inputAdapter.getItem(i).value);
                }

            }
        }
        if (AppState.phoneOtpEnabled) {
            // Marks the request as a phone-OTP registration whenever OTP is enabled, whatever the
            // register mode.
            infoMap.put("regType", "3");
        }
        if ("3".equals(AppState.registerMode)) {
            // In mode "3" the phone value is sent both as the username and as the "phone" extra
            // field.
            infoMap.put("phone", inputAdapter.getItem(0).value);
        }
        HttpHelper.getInstance().register(
                        username,
                        password,
                        confirmPassword,
                        code,
                        captchaTimestamp,
                        infoMap
                )
                .to(s.x(this))
                .e(new Consumer<String>() {
                    @Override
                    public void accept(String uuid) throws Throwable {
                        // The returned string becomes the login token, is saved under "UUID", and
                        // a "login_success" event is posted so that other subscribers can react.
                        AppState.loginToken.setValue(uuid);
                        SPUtil.put("UUID", AppState.loginToken.getValue());
                        EventBus.getDefault().post("login_success");
                        navigate(R.id.register_success_fragment, null);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showSnackbar(error.getMessage());
                        // A new captcha is loaded after a failed attempt so the next try uses a
                        // fresh image.
                        loadCaptcha(ivVerificationCode);
                    }
                });
    }

    /**
     * Runs on the main thread because it navigates; it applies the same token-saving steps as a
     * successful registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleLoginEvent(GoogleLoginEntity event) {
        AppState.loginToken.setValue(event.getUuid());
        SPUtil.put("UUID", AppState.loginToken.getValue());
        EventBus.getDefault().post("login_success");
        navigate(R.id.register_success_fragment, null);
    }

    @OnClick({R.id.iv_close, R.id.tv_go_login, R.id.iv_verification_code,
            R.id.bt_register, R.id.iv_refresh_code, R.id.google_login, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                goBack();
                break;
            case R.id.tv_go_login:
                navigate(R.id.login_fragment, null);
                break;
            case R.id.iv_refresh_code:
            case R.id.iv_verification_code:
                loadCaptcha(ivVerificationCode);
                break;
            case R.id.bt_register:
                // Registration goes ahead only when the agreement box is checked; otherwise a tip
                // is shown and the switch exits.
                if (!cbAgreement.isChecked()) {
                    showSnackbar(getString(R.string.register_agreement_tips));
                    break;
                }

                submitRegister();
                break;
            case R.id.tv_agreement:
                navigate(R.id.help_center_fragment);
                break;
            // The cast requires the host activity to be LoginActivity; any other host would throw
            // ClassCastException.
            case R.id.google_login:
                ((LoginActivity) getActivity()).startGoogleSignIn();
            default:
                break;
        }
    }


    /**
     * One form row. fieldName is the key sent to the server and label is the text shown; value and
     * valid are written by the adapter's watcher and read by submitRegister.
     */
    public class InputItem {
        public String label;
        public String value;
        /**
         * 1 is InputType.TYPE_CLASS_TEXT, plain text input.
         */
        public int inputType = 1;
        /**
         * Starts false, so a required row that is never edited is highlighted at submit; convert
         * sets optional rows to true when they bind.
         */
        public boolean valid;
        /**
         * Default length range is 6 to 16 characters inclusive; server rows and the phone row
         * replace it.
         */
        public int minLength = 6;
        public int maxLength = 16;
        public String fieldName;
        public String errorText;
        public boolean required = true;

        /**
         * The label starts as the field name; applyTypeDefaults replaces it for known keys.
         */
        public InputItem(String fieldName, String errorText) {
            this.label = fieldName;
            this.fieldName = fieldName;
            this.errorText = errorText;
            this.applyTypeDefaults(fieldName);
        }

        public InputItem(String fieldName, String errorText, boolean password) {
            // The password type is set before applyTypeDefaults, so a known key can still change
            // it afterwards.
            if (password) {
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
            this.label = fieldName;
            this.fieldName = fieldName;
            this.errorText = errorText;
            this.applyTypeDefaults(fieldName);
        }

        public InputItem(boolean required, String fieldName, String errorText) {
            this.required = required;
            this.label = fieldName;
            this.fieldName = fieldName;
            this.errorText = errorText;
            this.applyTypeDefaults(fieldName);
        }

        /**
         * Keys not listed keep the field name as label and the text input type; "qq" keeps its raw
         * label but gets a numeric keyboard.
         */
        private void applyTypeDefaults(String fieldName) {
            switch (fieldName) {
                case "realName":
                    label = getString(R.string.name);
                    break;
                case "phone":
                    label = getString(R.string.register_phone);
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case "vrifyCode":
                    label = getString(R.string.opt_6_numbers);
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case "withdrawPassword":
                    label = getString(R.string.withdraw_password);
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    break;
                case "qq":
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case "email":
                    label = getString(R.string.email);
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    break;
                case "agentCode":
                    label = getString(R.string.referral);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds InputItems to recycled row views; convert runs on every bind, so anything it attaches
     * must first undo what an earlier row left on the same view.
     */
    public class InputAdapter extends BaseQuickAdapter<InputItem, BaseViewHolder> {

        public InputAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, InputItem inputItem) {

            // The previous watcher is kept as a tag on the field and removed before the text is
            // set, so the setText below does not fire it and write into another row's item.
            TextWatcher oldWatcher = (TextWatcher) holder.getView(R.id.et_content).getTag(R.id.et_content);
            if (oldWatcher != null) {
                ((TextView) holder.getView(R.id.et_content)).removeTextChangedListener(oldWatcher);
            }
            // Recycled views keep old text, so each bind puts back this item's own stored value.
            holder.setText(R.id.et_content, inputItem.value);
            // The referral row is filled with the install agent code and locked when one was
            // found; this happens before the new watcher is attached.
            if (inputItem.label.equals(getString(R.string.referral))) {
                if (!TextUtils.isEmpty(agentCode)) {
                    holder.setText(R.id.et_content, agentCode);
                    holder.setEnabled(R.id.et_content, false);
                }
            }
            TextInputEditText editText = holder.getView(R.id.et_content);
            TextInputLayout inputLayout = holder.getView(R.id.input_container);
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_container);
            TextView errText = holder.getView(R.id.tv_input_err_text);

            // The label is passed through Tool.humpToLine2 before it is shown as the hint.
            String text = Tool.humpToLine2(inputItem.label);
            if (inputItem.required) {
                SpannableString ss = new SpannableString("* " + text);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.err_red_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inputLayout.setHint(ss);
            } else {
                inputLayout.setHint(text);
                // Optional rows are marked valid as soon as they bind, so submitRegister never
                // highlights them.
                inputItem.valid = true;
            }
            // The send-code button is shown only on the phone row, either in mode "3" or when
            // phone OTP is on; the click stores that button before sending so the countdown
            // updates it.
            if ("3".equals(AppState.registerMode)) {
                if (inputItem.fieldName.equals("phone")) {
                    holder.setGone(R.id.bt_opt, false);
                    holder.getView(R.id.bt_opt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendCodeButton = (Button) view;
                            sendVerifyCode(editText.getText().toString().trim());
                        }
                    });
                }
            } else {
                if (AppState.phoneOtpEnabled) {

                    if (inputItem.fieldName.equals("phone")) {
                        holder.setGone(R.id.bt_opt, false);
                        holder.getView(R.id.bt_opt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendCodeButton = (Button) view;
                                sendVerifyCode(editText.getText().toString().trim());
                            }
                        });
                    }
                }

            }
            // The error text is set on every bind but stays hidden until the watcher finds the row
            // invalid.
            holder.setText(R.id.tv_input_err_text, inputItem.errorText);
            editText.setInputType(inputItem.inputType);
            // Password rows are masked with the standard password transformation.
            if (inputItem.inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                //***显示为密码
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The stored value is trimmed, but the length checks below use the untrimmed
                    // text.
                    inputItem.value = s.toString().trim();
                    if (!AppState.phoneOtpEnabled) {
                        // With a 6 to 16 range, "abc" is invalid; clearing the field hides the
                        // error but leaves valid as it was. Only the outlined view differs between
                        // the two branches.
                        if ((s.length() != 0) && (inputItem.minLength > s.length() ||
                                s.length() > inputItem.maxLength)) {
                            inputItem.valid = false;
                            errText.setVisibility(View.VISIBLE);
                            inputLayout.setBackgroundResource(R.drawable.input_err_bg);
                        } else {
                            errText.setVisibility(View.INVISIBLE);
                            inputLayout.setBackgroundResource(R.drawable.login_input_bg);
                            if (s.length() != 0) inputItem.valid = true;
                        }
                    } else {
                        if ((s.length() != 0) && (inputItem.minLength > s.length() ||
                                s.length() > inputItem.maxLength)) {
                            inputItem.valid = false;
                            errText.setVisibility(View.VISIBLE);
                            ll.setBackgroundResource(R.drawable.input_err_bg);
                        } else {
                            errText.setVisibility(View.INVISIBLE);
                            ll.setBackgroundResource(R.drawable.login_input_bg);
                            if (s.length() != 0) inputItem.valid = true;
                        }
                    }

                    // Optional rows stay valid whatever the length check found.
                    if (!inputItem.required) {
                        inputItem.valid = true;
                    }
                    // For email rows, non-empty text is judged only by RegexUtil.isEmail, which
                    // replaces the length result.
                    if (inputItem.inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                        if (s.length() > 0) {
                            inputItem.valid = RegexUtil.isEmail(inputItem.value);
                        }
                    }

                    // The username row is found by its localized fieldName; the
                    // RegexUtil.registerAccount result replaces every earlier check, including for
                    // empty input.
                    if (inputItem.fieldName.equals(getString(R.string.username))) {
                        inputItem.valid = RegexUtil.registerAccount(inputItem.value);
                        errText.setVisibility(!inputItem.valid ? View.VISIBLE : View.INVISIBLE);
                    }

                    updateSubmitState();
                }
            };
            editText.addTextChangedListener(watcher);
            // The watcher is tagged on the field so the next bind of this view can remove it.
            editText.setTag(R.id.et_content, watcher);
            // Row 0 shows a format hint while focused; which hint depends on the mode, and it is
            // cleared when focus leaves.
            if (holder.getAdapterPosition() == 0) {
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            if ("3".equals(AppState.registerMode)) {
                                editText.setHint(getString(R.string.input_correct_phone_number));
                            } else {
                                editText.setHint(getString(R.string.account_regex));

                            }
                        } else {
                            editText.setHint("");
                        }
                    }
                });
            }

            // In mode "3" only the password at index 2 gets a focus hint, and the return skips the
            // index 1 and 2 hints used by the other modes.
            if ("3".equals(AppState.registerMode)) {
                if (holder.getAdapterPosition() == 2) {
                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if (b) {
                                editText.setHint(getString(R.string.input_login_password));
                            } else {
                                editText.setHint("");
                            }
                        }
                    });
                }
                return;
            }
            // In other modes index 1 is the password, which gets the account format hint, and
            // index 2 is the confirmation, which gets a repeat-password hint.
            if (holder.getAdapterPosition() == 1) {
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            editText.setHint(getString(R.string.account_regex));
                        } else {
                            editText.setHint("");
                        }
                    }
                });
            }
            if (holder.getAdapterPosition() == 2) {
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            editText.setHint(getString(R.string.repeat_your_new_password));
                        } else {
                            editText.setHint("");
                        }
                    }
                });
            }

        }
    }

    private void sendVerifyCode(String phone) {
        // Exactly 10 characters are required, matching the phone row's fixed length; the text is
        // trimmed only at the ends, so an inner space makes 11 and is rejected.
        if (phone.length() != 10) {
            showMessageDialog(getString(R.string.input_correct_phone_number));
            return;
        }
        // The button stays disabled during the request; on success it stays disabled until
        // ResendTimer finishes, and on error it is enabled again at once.
        sendCodeButton.setEnabled(false);
        showLoading();

        HttpHelper.getInstance().sendVerify(phone)
                .to(s.x(this))
                .e(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        if (resendTimer != null) {
                            resendTimer.cancel();
                        }
                        // A 60-second countdown that ticks every second.
                        resendTimer = new ResendTimer(60 * 1000, 1000);
                        resendTimer.start();
                        dismissLoading();
                        showSnackbar(getString(R.string.success));

                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        sendCodeButton.setText(R.string.resend);
                        sendCodeButton.setEnabled(true);
                        dismissLoading();
                        showSnackbar(error.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the remaining seconds on sendCodeButton and enables it again when time runs out.
     */
    public class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Whole seconds by integer division, so 59500 ms shows "59"; any exception from
                // the button is printed and not thrown.
                sendCodeButton.setText("" + millisUntilFinished / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish() {
            // Brings back the resend label and enables the button for another request.
            sendCodeButton.setText(R.string.resend);
            sendCodeButton.setEnabled(true);
        }
    }
}
