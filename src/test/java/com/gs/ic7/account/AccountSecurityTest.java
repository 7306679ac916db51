/*
 * Tests the account manager reached from the profile tab's settings icon. Each test starts a fresh
 * logged-in account and sets that backend Account's fields directly. It then opens the manager and
 * checks the screen rows and the Account's state after server calls. As the tests use them, the
 * rows are: 0 user name, 1 real name, 2 phone, 3 e-mail, 4 login password, 5 withdrawal password,
 * 6 app binding, 7 third-party account and 8 registration time. Server settings and data changed
 * before start(...) decide which verification-code steps the screens show.
 */
package com.gs.ic7.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.backend.AccountSecurityRoutes;
import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.AppState;

/** Account manager, verification, login and withdrawal passwords, log out. */
public class AccountSecurityTest extends Screens {

    @Test
    public void overviewShowsWhatIsBoundAndItsBindingBonusIsClaimed() throws Exception {
        // These fields are set after login but before the manager is opened, and the rows asserted
        // below reflect them.
        Account account = start("asha");
        account.realName = "Asha Rao";
        account.nameValid = true;
        account.email = "asha@mail.com";
        account.emailValid = true;
        openAccountManager();

        assertEquals("asha", rowText(0, R.id.tv_userinfo_content));
        // The masked real name shows only its last character, e.g. "Asha Rao" becomes "**o".
        assertEquals("**o", rowText(1, R.id.tv_userinfo_content));
        // The phone comes from start(...), "9876543210", and keeps its first and last three
        // digits.
        assertEquals("987****210", rowText(2, R.id.tv_userinfo_content));
        assertEquals(string(R.string.verify), rowText(2, R.id.tv_userinfo_action));
        assertEquals("****@mail.com", rowText(3, R.id.tv_userinfo_content));
        assertEquals(string(R.string.setting), rowText(5, R.id.tv_userinfo_action));
        // Row 1's bonus badge shows because the name is valid. Row 2's phone is not verified (its
        // action reads Verify), so its badge is gone.
        View nameBonus = row(R.id.recyclerview_manager, 1).findViewById(R.id.tv_userinfo_discount);
        assertEquals(View.VISIBLE, nameBonus.getVisibility());
        assertEquals(View.GONE, row(R.id.recyclerview_manager, 2).findViewById(R.id.tv_userinfo_discount).getVisibility());

        // The account starts with no balance, so the 50 asserted after this is the name-binding
        // bonus alone.
        nameBonus.performClick();
        settle();
        assertEquals(50, account.balance, 0);
        assertTrue(texts().contains(string(R.string.success)));

        // reopened, the claimed bonus is gone and the e-mail's is still offered
        main.onBackPressed();
        settle();
        click(R.id.iv_setting);
        assertEquals(View.GONE, row(R.id.recyclerview_manager, 1).findViewById(R.id.tv_userinfo_discount).getVisibility());
        assertEquals(View.VISIBLE, row(R.id.recyclerview_manager, 3).findViewById(R.id.tv_userinfo_discount).getVisibility());
    }

    @Test
    public void withEveryBindingBonusClaimedNoneIsOffered() throws Exception {
        Account account = start("kiran");
        account.nameValid = account.phoneValid = account.emailValid = true;
        openAccountManager();
        // Rows 1 to 3 are claimed one at a time, with a settle after each, so every claim request
        // finishes before the next tap.
        for (int position = 1; position <= 3; position++) {
            row(R.id.recyclerview_manager, position).findViewById(R.id.tv_userinfo_discount).performClick();
            settle();
        }
        // 130 is the sum of the three bonuses. The name's is 50, so the phone and e-mail bonuses
        // add 80.
        assertEquals(130, account.balance, 0);
        main.onBackPressed();
        settle();
        click(R.id.iv_setting);
        for (int position = 1; position <= 3; position++) {
            assertEquals(View.GONE, row(R.id.recyclerview_manager, position).findViewById(R.id.tv_userinfo_discount).getVisibility());
        }
    }

    /** Row 7 (third-party account) is never valid, so its type 3 offer shows no badge; row 6's type 5 one shows once its Bind binds the app. */
    @Test
    public void theBindingRowsFollowTheOtherRowsAndTheBoundAppShowsItsBonus() throws Exception {
        // Offers are added to the backend data before start(...), so the app's first load already
        // includes them.
        JsonArray offers = backend.data.getAsJsonObject("account").getAsJsonArray("bindBonuses");
        offers.add(JsonParser.parseString("{\"type\": 3, \"viewOfferId\": 304, \"amount\": 20}"));
        offers.add(JsonParser.parseString("{\"type\": 5, \"viewOfferId\": 305, \"amount\": 20}"));
        Account account = start("tara");
        openAccountManager();
        assertEquals(string(R.string.bind), rowText(6, R.id.tv_userinfo_action));
        assertEquals(View.GONE, row(R.id.recyclerview_manager, 6).findViewById(R.id.tv_userinfo_discount).getVisibility());
        // The Bind action on row 6 marks the app as bound on the account. After that, row 6 shows
        // Already bound and its type 5 badge.
        tapAction(6);
        assertTrue(account.appValid);

        assertEquals("App binding", rowText(6, R.id.tv_userinfo_title));
        assertEquals(string(R.string.already_bind), rowText(6, R.id.tv_userinfo_action));
        assertEquals(View.VISIBLE, row(R.id.recyclerview_manager, 6).findViewById(R.id.tv_userinfo_discount).getVisibility());
        assertEquals("Third-party account", rowText(7, R.id.tv_userinfo_title));
        assertEquals(View.GONE, row(R.id.recyclerview_manager, 7).findViewById(R.id.tv_userinfo_discount).getVisibility());
        assertEquals("Registration time", rowText(8, R.id.tv_userinfo_title));
        row(R.id.recyclerview_manager, 6).findViewById(R.id.tv_userinfo_discount).performClick();
        settle();
        // The new account's balance is 0, so 20 is exactly the type 5 offer's amount.
        assertEquals(20, account.balance, 0);
    }

    @Test
    public void withoutCodeRowsRealNamePhoneAndEmailAreVerified() throws Exception {
        // With both settings "0", phone and e-mail are verified in one step with no code field.
        backend.settings.put("isPhoneVerify", "0");
        backend.settings.put("isMailVerify", "0");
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
        // The verified phone is masked the same way, "9123456789" becoming "912****789".
        assertEquals("912****789", rowText(2, R.id.tv_userinfo_content));
        assertEquals("****@mail.com", rowText(3, R.id.tv_userinfo_content));
        // Tapping the action of the now-verified e-mail row only shows the contact-support
        // message.
        tapAction(3);
        assertTrue(texts().contains(string(R.string.please_contact_our_customer_support)));
    }

    @Test
    public void logOutLeavesTheAppLoggedOut() throws Exception {
        start("meera");
        // The token is read before logout so the logout request and the backend's token map can be
        // checked against it.
        String token = AppState.loginToken.getValue();
        openAccountManager();
        click(R.id.bt_log_out);
        assertTrue(texts().contains(string(R.string.confirm_log_out)));
        confirm();

        // The logout request sends the session token under the key UUID, and the backend then
        // drops it from its tokens.
        assertEquals(token, backend.lastRequest("api/loged/logout").get("UUID"));
        assertFalse(backend.tokens.containsKey(token));
        assertFalse(AppState.isLoggedIn());
        // The stored UUID is cleared as well, so a restart would not log the account back in.
        assertEquals("", SPUtil.get("UUID", ""));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_top_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_main_login).getVisibility());
        // Once logged out, the profile's settings icon starts LoginActivity instead of opening the
        // manager.
        tab(R.id.profile_navigation);
        click(R.id.iv_setting);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoginPasswordIsChangedAndTheNewOneLogsIn() throws Exception {
        // The account's starting login password is "secret12", the old password typed below.
        Account account = start("kiran");
        openAccountManager();
        tapAction(4);
        type(R.id.et_password, "secret12");
        type(R.id.et_new_password, "newpass88");
        type(R.id.et_repeat_password, "newpass88");
        click(R.id.bt_next);

        assertEquals("newpass88", account.password);
        // A successful change logs the app out and sends it to the login screen.
        assertFalse(AppState.isLoggedIn());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is built from the very intent main started, and its form is the nested
        // primary navigation fragment.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        settle();
        BaseFragment form = (BaseFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((EditText) form.getView().findViewById(R.id.et_login_account)).setText("kiran");
        ((EditText) form.getView().findViewById(R.id.et_login_password)).setText("newpass88");
        ((EditText) form.getView().findViewById(R.id.et_code)).setText(StandInBackend.captchaCode(form.captchaTimestamp));
        form.getView().findViewById(R.id.bt_login).performClick();
        settle();
        // The new login's token maps back to the same Account object, which shows the new password
        // was accepted.
        assertSame(account, backend.tokens.get(AppState.loginToken.getValue()));
    }

    @Test
    public void theWithdrawalPasswordIsSetThenChanged() throws Exception {
        // A new account has an empty withdrawal password, so the first setting asks only for the
        // password and its repeat.
        Account account = start("dev");
        openAccountManager();
        tapAction(5);
        type(R.id.et_password, "2468");
        type(R.id.et_repeat_password, "2468");
        click(R.id.bt_next);
        assertEquals("2468", account.withdrawPassword);

        // Once a withdrawal password exists the row's action reads Modify, and the screen also
        // asks for the old one.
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
        // Set directly so this Modify flow has an old password to get wrong.
        account.withdrawPassword = "2468";
        openAccountManager();
        tapAction(5);
        type(R.id.et_password, "1111");
        type(R.id.et_new_password, "1357");
        type(R.id.et_repeat_password, "1357");
        click(R.id.bt_next);
        assertTrue(dialog().contains("The old withdrawal password is wrong"));
        // A rejected change leaves the stored password as it was.
        assertEquals("2468", account.withdrawPassword);

        click(R.id.iv_back);
        tapAction(4);
        type(R.id.et_password, "wrong123");
        type(R.id.et_new_password, "newpass88");
        type(R.id.et_repeat_password, "newpass88");
        click(R.id.bt_next);
        assertTrue(dialog().contains("The old password is wrong"));
        assertEquals("secret12", account.password);
        // Unlike a successful change, a rejected login password change does not log the app out.
        assertTrue(AppState.isLoggedIn());
    }

    @Test
    public void theVerifyScreenChecksWhatIsTypedWithItsMessages() throws Exception {
        start("uma");
        openAccountManager();
        tapAction(1);
        // Spaces only count as no name.
        type(R.id.et_verify_content, "   ");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.input_your_real_name)));
        click(R.id.iv_back);
        tapAction(2);
        // Five digits are refused as a phone number.
        type(R.id.et_verify_content, "91234");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.input_correct_phone_number)));
        click(R.id.iv_back);
        tapAction(3);
        // "uma@mail" is refused as an e-mail address.
        type(R.id.et_verify_content, "uma@mail");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.intput_correct_email_address)));
    }

    /** The start-up settings isPhoneVerify and isMailVerify show the phone and e-mail code rows. */
    @Test
    public void withCodeRowsShownPhoneAndEmailNeedTheCodeSentToThem() throws Exception {
        // The default settings show the code rows, so verifying phone and e-mail takes a code sent
        // by the backend.
        Account account = start("isha");
        openAccountManager();
        tapAction(2);
        type(R.id.et_verify_content, "9123456789");
        click(R.id.bt_next);
        // Submitting before asking for a code only prompts for one.
        assertTrue(dialog().contains(string(R.string.input_verification_code)));
        click(R.id.bt_get_verification_code);
        // Once a code is sent, the send button is disabled.
        assertFalse(view(R.id.bt_get_verification_code).isEnabled());
        // The leading "x" turns the code the backend sent into a wrong one.
        type(R.id.et_verification_code, "x" + AccountSecurityRoutes.sentCode("9123456789"));
        click(R.id.bt_next);
        assertTrue(dialog().contains("Wrong verification code"));
        type(R.id.et_verification_code, AccountSecurityRoutes.sentCode("9123456789"));
        click(R.id.bt_next);
        assertTrue(account.phoneValid);

        tapAction(3);
        type(R.id.et_verify_content, "isha@mail.com");
        click(R.id.bt_get_verification_code);
        type(R.id.et_verification_code, AccountSecurityRoutes.sentCode("isha@mail.com"));
        click(R.id.bt_next);
        assertTrue(account.emailValid);
    }

    @Test
    public void thePasswordScreenChecksWhatIsTypedWithItsMessages() throws Exception {
        Account account = start("ajay");
        openAccountManager();
        tapAction(4);
        // Each check fires in order: old password, then the new password's format, then the match
        // with the repeat.
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.input_login_password)));
        type(R.id.et_password, "secret12");
        // "abc" fails the format check, while "newpass88" passes it.
        type(R.id.et_new_password, "abc");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.account_regex)));
        type(R.id.et_new_password, "newpass88");
        type(R.id.et_repeat_password, "newpass89");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.passwrods_not_match)));
        click(R.id.iv_back);

        // Back from the password screen leaves the profile tab open, so the settings icon alone
        // reopens the manager.
        click(R.id.iv_setting);
        tapAction(5);
        // With no withdrawal password set yet, the new-password field is hidden.
        assertEquals(View.GONE, view(R.id.ll_new_password).getVisibility());
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.input_withdraw_password)));
        type(R.id.et_password, "2468");
        type(R.id.et_repeat_password, "2467");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.passwrods_not_match)));
        assertEquals("secret12", account.password);
        // No failed check saved anything, so both passwords are as they started.
        assertEquals("", account.withdrawPassword);

        // Setting an old password directly switches row 5 to the Modify form, which also needs the
        // new password.
        account.withdrawPassword = "2468";
        click(R.id.iv_back);
        openAccountManager();
        tapAction(5);
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.input_withdraw_password)));
        type(R.id.et_password, "2468");
        click(R.id.bt_next);
        assertTrue(dialog().contains(string(R.string.input_your_new_password)));
    }

    /** With withdrawMethod 0 (AppState.hasShownSplash) the withdrawal password needs a verified phone and its code. */
    @Test
    public void withWithdrawMethodZeroTheWithdrawalPasswordNeedsThePhonesCode() throws Exception {
        // withdrawMethod 0 is written into the server info before start(...), so the app reads it
        // at launch.
        backend.data.getAsJsonObject("serverInfo").addProperty("withdrawMethod", 0);
        Account account = start("zoya");
        openAccountManager();
        tapAction(5);
        // With the phone unverified, row 5 shows only the request to verify the phone.
        assertTrue(dialog().contains(string(R.string.verify_your_phone_number_please)));

        account.phoneValid = true;
        click(R.id.iv_back);
        openAccountManager();
        tapAction(5);
        // With a verified phone, the code row appears on the withdrawal password screen.
        assertEquals(View.VISIBLE, view(R.id.ll_verification_code).getVisibility());
        type(R.id.et_password, "2468");
        type(R.id.et_repeat_password, "2468");
        click(R.id.bt_next);
        assertTrue(texts().contains(string(R.string.input_verification_code)));
        click(R.id.bt_get_verification_code);
        // The code goes to the phone on file from start(...), not to a number typed here.
        type(R.id.et_verification_code, AccountSecurityRoutes.sentCode("9876543210"));
        click(R.id.bt_next);
        assertEquals("2468", account.withdrawPassword);
    }
}
