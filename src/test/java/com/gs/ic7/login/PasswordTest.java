/*
 * Covers recovering a forgotten password through the login screens. Before each test the backend
 * holds player1 with an email address and a phone number. openFind opens login from the top bar
 * and taps the forgot link to reach the find screen; sendCode fills the account and the address or
 * number, taps next and returns the reset screen. The tests follow email recovery through to a
 * login with the new password, the reset screen's field checks and its 60-second resend countdown,
 * leaving that screen mid-countdown, and the find screen's own checks ending in the server's
 * refusal dialog.
 */
package com.gs.ic7.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;
import com.gs.ic7.backend.Account;
import com.gs.ic7.backend.AccountRoutes;
import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.ui.sign.FindPasswordFragment;
import com.gs.ic7.ui.sign.LoginFragment;
import com.gs.ic7.ui.sign.ResetPasswordFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.AppState;

/** J11 recover a forgotten password. */
public class PasswordTest extends LoginScreens {

    @Before
    public void account() {
        // The email and phone set here are what the find screen must match against the account.
        Account account = backend.createAccount("player1", "secret12");
        account.email = "p1@mail.com";
        account.phone = "9876543210";
    }

    private FindPasswordFragment openFind() throws Exception {
        openFromTopBar(R.id.bt_main_login);
        waitForScreen(R.id.login_fragment);
        login.get().findViewById(R.id.tv_forgot).performClick();
        return waitForScreen(R.id.find_password_fragment);
    }

    /**
     * The reset screen appears only after the backend has accepted the send-code request.
     */
    private ResetPasswordFragment sendCode(FindPasswordFragment find, String account, String to) throws Exception {
        find.etAccount.setText(account);
        find.etContent.setText(to);
        find.btNext.performClick();
        return waitForScreen(R.id.reset_password_fragment);
    }

    /** Waits until the toast shown last says text (the toast helper shows at most one every 1.5 s, real time). */
    private static void waitForToast(String text) throws Exception {
        // ShadowToast records only the most recent toast, so each expected text is waited for in
        // turn.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Sleeping past the 1.5 s interval lets the next toast show instead of being dropped;
        // idling runs anything posted meanwhile.
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recoverByEmailResetThenLogInWithTheNewPassword() throws Exception {
        ResetPasswordFragment reset = sendCode(openFind(), "player1", "p1@mail.com");
        // numberType 2 marks the request as sent to an email address.
        assertEquals("2", backend.lastRequest("api/guest/forget/sendCode").get("numberType"));
        assertEquals("p1@mail.com", reset.etContent.getText().toString());
        // The reset screen carries over the address and locks it.
        assertFalse(reset.etContent.isEnabled());
        reset.etNewPassword.setText("newpass12");
        reset.etRepeatPassword.setText("newpass12");
        // The backend's outbox holds the code it sent to that address.
        reset.etVerificationCode.setText(AccountRoutes.outbox.get("p1@mail.com"));
        reset.btNext.performClick();
        LoginFragment f = waitForScreen(R.id.login_fragment);
        assertEquals(reset.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The backend stored the new password before the screen returned to login.
        assertEquals("newpass12", backend.accounts.get("player1").password);

        // The login screen fetches a new captcha on return, so its timestamp is awaited before the
        // code is computed.
        waitFor(() -> f.captchaTimestamp != null);
        f.etLoginAccount.setText("player1");
        f.etLoginPassword.setText("newpass12");
        f.etCode.setText(StandInBackend.captchaCode(f.captchaTimestamp));
        f.btLogin.performClick();
        waitFor(() -> login.get().isFinishing());
        assertEquals("player1", backend.tokens.get(AppState.loginToken.getValue()).username);
    }

    @Test
    public void leavingTheResetScreenStopsItsCountdown() throws Exception {
        ResetPasswordFragment reset = sendCode(openFind(), "player1", "p1@mail.com");
        reset.ivBack.performClick();
        waitForScreen(R.id.find_password_fragment);
        // Sixty-one seconds runs past the whole countdown after the reset screen has left; it must
        // stay detached and no crash may surface.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(reset.isAdded());
    }

    @Test
    public void theFindScreenChecksAccountAddressAndPhoneAndShowsTheServersRefusal() throws Exception {
        FindPasswordFragment find = openFind();
        find.etContent.setText("p1@mail.com");
        // With no account typed, the account message comes first.
        find.btNext.performClick();
        waitFor(() -> snackbar(login.get()).equals(find.getString(R.string.account_regex)));
        find.etAccount.setText("player1");
        // An address without a dot after the at sign is refused by the app's email check.
        find.etContent.setText("p1@mail");
        find.btNext.performClick();
        waitFor(() -> snackbar(login.get()).equals(find.getString(R.string.intput_correct_email_address)));
        TabLayout tabs = find.tabFindType;
        // Tab 1 switches the screen to phone numbers and retitles the input.
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals(find.getString(R.string.phone_number), find.tvTypeTitle.getText().toString());
        // Five digits fail the phone check; none of the three refusals sent a request.
        find.etContent.setText("98765");
        find.btNext.performClick();
        waitFor(() -> snackbar(login.get()).equals(find.getString(R.string.input_correct_phone_number)));
        assertNull(backend.lastRequest("api/guest/forget/sendCode"));

        // A well-formed number that is not the account's reaches the server, whose refusal comes
        // in an AlertDialog while the screen stays put.
        find.etContent.setText("9999999999");
        find.btNext.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The account and the phone number do not match", message.getText().toString());
        assertEquals(R.id.find_password_fragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void theResetScreenChecksItsFieldsAndCountsDownTheResend() throws Exception {
        ResetPasswordFragment reset = sendCode(openFind(), "player1", "p1@mail.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into a countdown from 60, the button reads between 50s and 59s.
        assertTrue(reset.btGetVerificationCode.getText().toString().matches("5[0-9]s"));
        // A three-letter password is refused with the account_regex message.
        reset.etNewPassword.setText("abc");
        reset.btNext.performClick();
        waitForToast(reset.getString(R.string.account_regex));
        reset.etNewPassword.setText("newpass12");
        reset.etRepeatPassword.setText("newpass13");
        reset.btNext.performClick();
        waitForToast(reset.getString(R.string.passwrods_not_match));
        reset.etRepeatPassword.setText("newpass12");
        reset.btNext.performClick();
        waitForToast(reset.getString(R.string.input_verification_code));
        // Chooses a code that always differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        reset.etVerificationCode.setText("000000".equals(AccountRoutes.outbox.get("p1@mail.com")) ? "111111" : "000000");
        reset.btNext.performClick();
        waitForToast("Wrong verification code");
        // The refused reset left the stored password unchanged.
        assertEquals("secret12", backend.accounts.get("player1").password);

        // Sixty more seconds, 61 in all, end the countdown and the button offers a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(reset.getString(R.string.resend), reset.btGetVerificationCode.getText().toString());
        String first = AccountRoutes.outbox.get("p1@mail.com");
        reset.btGetVerificationCode.performClick();
        waitForToast("success");
        // The resend is a second send-code request in the backend log, and the button is disabled
        // again while the new countdown runs.
        assertEquals(2, backend.log.stream().filter(r -> r.get("path").equals("api/guest/forget/sendCode")).count());
        assertFalse(reset.btGetVerificationCode.isEnabled());
    }
}
