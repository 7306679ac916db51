package com.gs.ic7.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.ui.sign.LoginActivity;

import com.gs.ic7.R;
import com.gs.ic7.backend.Account;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.AppState;

public class AccountSecurityTest extends Screens {

    @Test
    public void overviewShowsWhatIsBoundAndItsBindingBonusIsClaimed() throws Exception {
        Account account = start("asha");
        account.realName = "Asha Rao";
        account.nameValid = true;
        account.email = "asha@mail.com";
        account.emailValid = true;
        openAccountManager();

        assertEquals("asha", rowText(0, R.id.tv_userinfo_content));
        assertEquals("**a", rowText(1, R.id.tv_userinfo_content));
        assertEquals("987****210", rowText(2, R.id.tv_userinfo_content));
        assertEquals(string(R.string.verify), rowText(2, R.id.tv_userinfo_action));
        assertEquals("****@mail.com", rowText(3, R.id.tv_userinfo_content));
        assertEquals(string(R.string.setting), rowText(5, R.id.tv_userinfo_action));
        View nameBonus = row(R.id.recyclerview_manager, 1).findViewById(R.id.tv_userinfo_discount);
        assertEquals(View.VISIBLE, nameBonus.getVisibility());
        assertEquals(View.GONE, row(R.id.recyclerview_manager, 2).findViewById(R.id.tv_userinfo_discount).getVisibility());

        nameBonus.performClick();
        settle();
        assertEquals(50, account.balance, 0);
        assertTrue(texts().contains(string(R.string.success)));
    }

    @Test
    public void realNamePhoneAndEmailAreVerified() throws Exception {
        Account account = start("ravi");
        openAccountManager();

        tapAction(1);
        type(R.id.et_verify_content, "Ravi Kumar");
        click(R.id.bt_next);
        tapAction(2);
        type(R.id.et_verify_content, "9123456789");
        click(R.id.bt_next);
        tapAction(3);
        type(R.id.et_verify_content, "ravi@mail.com");
        click(R.id.bt_next);

        assertTrue(account.nameValid && account.phoneValid && account.emailValid);
        assertEquals("Ravi Kumar", account.realName);
        assertEquals("912****789", rowText(2, R.id.tv_userinfo_content));
        assertEquals("****@mail.com", rowText(3, R.id.tv_userinfo_content));
        tapAction(3);
        assertTrue(texts().contains(string(R.string.please_contact_our_customer_support)));
    }

    @Test
    public void logOutLeavesTheAppLoggedOut() throws Exception {
        start("meera");
        String token = AppState.loginToken.getValue();
        openAccountManager();
        click(R.id.bt_log_out);
        assertTrue(texts().contains(string(R.string.confirm_log_out)));
        confirm();

        assertEquals(token, backend.lastRequest("api/loged/logout").get("UUID"));
        assertFalse(backend.tokens.containsKey(token));
        assertFalse(AppState.isLoggedIn());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_top_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_main_login).getVisibility());
        tab(R.id.profile_navigation);
        click(R.id.iv_setting);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoginPasswordIsChangedAndTheNewOneLogsIn() throws Exception {
        Account account = start("kiran");
        openAccountManager();
        tapAction(4);
        type(R.id.et_password, "secret12");
        type(R.id.et_new_password, "newpass88");
        type(R.id.et_repeat_password, "newpass88");
        click(R.id.bt_next);

        assertEquals("newpass88", account.password);
        assertFalse(AppState.isLoggedIn());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        settle();
        BaseFragment form = (BaseFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((EditText) form.getView().findViewById(R.id.et_login_account)).setText("kiran");
        ((EditText) form.getView().findViewById(R.id.et_login_password)).setText("newpass88");
        ((EditText) form.getView().findViewById(R.id.et_code)).setText(StandInBackend.captchaCode(form.captchaTimestamp));
        form.getView().findViewById(R.id.bt_login).performClick();
        settle();
        assertSame(account, backend.tokens.get(AppState.loginToken.getValue()));
    }

    @Test
    public void theWithdrawalPasswordIsSetThenChanged() throws Exception {
        Account account = start("dev");
        openAccountManager();
        tapAction(5);
        type(R.id.et_password, "2468");
        type(R.id.et_repeat_password, "2468");
        click(R.id.bt_next);
        assertEquals("2468", account.withdrawPassword);

        assertEquals(string(R.string.modify), rowText(5, R.id.tv_userinfo_action));
        tapAction(5);
        type(R.id.et_password, "2468");
        type(R.id.et_new_password, "1357");
        type(R.id.et_repeat_password, "1357");
        click(R.id.bt_next);
        assertEquals("1357", account.withdrawPassword);
    }

    @Test
    public void aWrongOldPasswordGivesTheServersMessage() throws Exception {
        Account account = start("nila");
        account.withdrawPassword = "2468";
        openAccountManager();
        tapAction(5);
        type(R.id.et_password, "1111");
        type(R.id.et_new_password, "1357");
        type(R.id.et_repeat_password, "1357");
        click(R.id.bt_next);
        assertTrue(dialog().contains("The old withdrawal password is wrong"));
        assertEquals("2468", account.withdrawPassword);

        click(R.id.iv_back);
        tapAction(4);
        type(R.id.et_password, "wrong123");
        type(R.id.et_new_password, "newpass88");
        type(R.id.et_repeat_password, "newpass88");
        click(R.id.bt_next);
        assertTrue(dialog().contains("The old password is wrong"));
        assertEquals("secret12", account.password);
        assertTrue(AppState.isLoggedIn());
    }
}
