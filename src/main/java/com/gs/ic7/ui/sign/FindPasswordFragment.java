/*
 * Collects an account name plus either an email address or a phone number, validates them, asks
 * the server to send a verification code, and on success moves to the reset password screen. The
 * tab listener set up in initViews switches the second field between email and phone input and
 * records the choice in phoneSelected. requestVerificationCode then reads that flag both to pick
 * the validation rule and to pass to sendCode. The Next button and the back arrow both reach
 * onViewClicked, which dispatches by view id.
 */
package com.gs.ic7.ui.sign;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.SendCodeEntity;
import com.gs.ic7.util.RegexUtil;

import g.l.c.s;

import io.reactivex.rxjava3.functions.Consumer;

public class FindPasswordFragment extends BaseFragment {

    /**
     * True only after a tab other than position 0 is selected; it starts false, so until a tab
     * change the content field is validated and sent as an email.
     */
    private boolean phoneSelected;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tab_find_type)
    public TabLayout tabFindType;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.bt_next)
    public Button btNext;

    /**
     * Checks run in order and only the first failing one is reported; the request goes out only
     * when all pass. The account is checked with RegexUtil.checkAccount, then the content either
     * by its character count for a phone (a 9-character entry is rejected) or by RegexUtil.isEmail
     * for an email.
     */
    private void requestVerificationCode() {
        String account = etAccount.getText().toString();
        String content = etContent.getText().toString();

        if (!RegexUtil.checkAccount(account)) {
            showSnackbar(getString(R.string.account_regex));
        } else if (phoneSelected && content.length() != 10) {
            // Phone numbers are expected to have exactly 10 digits
            showSnackbar(getString(R.string.input_correct_phone_number));
        } else if (!phoneSelected && !RegexUtil.isEmail(content)) {
            showSnackbar(getString(R.string.intput_correct_email_address));
        } else {
            // The Consumer receives a parsed SendCodeEntity and OnError receives a failed request;
            // when the step does not succeed, both show the server's message in a dialog.
            HttpHelper.getInstance().sendCode(account, phoneSelected, content).to(s.x(this)).e(new Consumer<SendCodeEntity>() {
                @Override
                public void accept(SendCodeEntity sendCodeEntity) throws Throwable {
                    // Only code 200 counts as sent; any other code keeps the user on this screen
                    // and shows the message from the response.
                    if (sendCodeEntity.getCode() == 200) {
                        Bundle bundle = new Bundle();
                        // These three keys carry the chosen method, the email or phone value under
                        // bind_method_account, and the account to reset_password_fragment.
                        bundle.putBoolean("isPhone", phoneSelected);
                        bundle.putString("bind_method_account", content);
                        bundle.putString("account", account);
                        navigate(R.id.reset_password_fragment, bundle);
                    } else {
                        showMessageDialog(sendCodeEntity.getMessage());
                    }
                }
            }, new OnError() {
                @Override
                public void onError(ErrorInfo info) throws Exception {
                    showMessageDialog(info.getMessage());
                }
            });
        }
    }

    @OnClick({R.id.bt_next, R.id.iv_back})
    public void onViewClicked(View view) {
        // The binding class wires only the back arrow and the Next button to this handler, so any
        // other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.bt_next:
                requestVerificationCode();
                break;
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.find_password);
        tvTitle.setAllCaps(true);

        // Position 0 switches the content field to email entry, and any other position switches it
        // to numeric phone entry. The input type changes the keyboard shown. phoneSelected is
        // updated in the same step so the validation in requestVerificationCode matches what the
        // field asks for.
        tabFindType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tvTypeTitle.setText(getString(R.string.email));
                    etContent.setHint(getString(R.string.input_email_address));
                    etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    phoneSelected = false;
                } else {
                    tvTypeTitle.setText(getString(R.string.phone_number));
                    etContent.setHint(getString(R.string.input_phone_number));
                    etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                    phoneSelected = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_password;
    }

}
