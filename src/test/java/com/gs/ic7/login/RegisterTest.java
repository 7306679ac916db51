/*
 * Robolectric tests that drive the Register screen, opened from the main screen's top bar, against
 * a backend whose settings, accounts, tokens and request log the tests read and write directly. A
 * test that wants sign-up by account name calls accountSignUp before openRegister. openRegister
 * then waits for the number of rows that mode gives: 4 for phone sign-up, 5 by account name, 6
 * with a phone code. row and type address those rows by position. Results are checked on the
 * following screen, in AppState's login token and user info, and in the backend's records.
 */
package com.gs.ic7.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.gs.ic7.R;
import com.gs.ic7.backend.AccountRoutes;
import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.ui.HelpCenterFragment;
import com.gs.ic7.ui.sign.RegisterFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import app.core.AppState;
import g.e.a.c.d.l.j.a_2;

/** J9 register, J10 its success screen, J61 the agreement link's help centre. */
public class RegisterTest extends LoginScreens {

    @After
    public void signOut() {
        // Clearing the account here means a Google account set in one test is no longer present
        // when the next test starts.
        a_2.setSignInAccount(null);
    }

    /** Sign-up by account name, with the captcha or (otp) with a code sent to the phone; the default is phone sign-up. */
    private void accountSignUp(boolean otp) {
        // Register reads these settings when it builds its rows, so they must be put before
        // openRegister; with otp the list gains a sixth row for the phone code.
        backend.settings.put("regPhoneType", "1");
        backend.settings.put("hasSendPhoneCode", otp ? "1" : "0");
    }

    /** Opens Register from the top bar and waits for its rows (fixed rows + the server's). */
    private RegisterFragment openRegister(int rows) throws Exception {
        openFromTopBar(R.id.bt_main_register);
        RegisterFragment f = waitForScreen(R.id.register_fragment);
        // The row count is the readiness signal: rows come in after the server's settings load,
        // and row and type index children, so filling in earlier could reach missing rows.
        waitFor(() -> f.recyclerviewRegister.getChildCount() == rows);
        return f;
    }

    /**
     * getChildAt counts only children attached on screen, so an index maps to a row only while
     * every row of the list is laid out at once.
     */
    private static View row(RegisterFragment f, int i) {
        return f.recyclerviewRegister.getChildAt(i);
    }

    /**
     * Puts values[i] into row i's et_content, starting at row 0, and leaves later rows untouched,
     * so type(f, "ab", "abc") edits only the username and password rows.
     */
    private static void type(RegisterFragment f, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((TextView) row(f, i).findViewById(R.id.et_content)).setText(values[i]);
        }
    }

    /**
     * Fills name, password, confirmation, phone and email and answers the captcha from the
     * fragment's own timestamp. After success, the deposit button finishes the login activity, and
     * the resumed main activity shows the deposit destination in its current tab.
     */
    @Test
    public void registerFromTheTopBarLogsTheNewAccountInAndDepositOpensTheDepositScreen() throws Exception {
        accountSignUp(false);
        RegisterFragment f = openRegister(5);
        type(f, "newbie1", "secret12", "secret12", "9876543210", "new@mail.com");
        f.etCode.setText(StandInBackend.captchaCode(f.captchaTimestamp));
        f.cbAgreement.setChecked(true);
        f.btRegister.performClick();
        waitForScreen(R.id.register_success_fragment);
        assertEquals("newbie1", backend.tokens.get(AppState.loginToken.getValue()).username);
        assertEquals("new@mail.com", backend.accounts.get("newbie1").email);

        login.get().findViewById(R.id.bt_deposit).performClick();
        assertTrue(login.get().isFinishing());
        main.resume();
        // Idling 300 ms runs work the main activity posts on resume before user info is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> AppState.userInfo != null);
        assertEquals("newbie1", AppState.userInfo.getUserInfo().getUserAccount());
        // The primary navigation fragment is the NavHostFragment of the selected tab, so its
        // current destination is the screen shown inside that tab.
        NavHostFragment tab = (NavHostFragment) main.get().getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(R.id.deposit_fragment, tab.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void invalidRowsAreFlaggedAndTheAgreementIsRequired() throws Exception {
        accountSignUp(false);
        RegisterFragment f = openRegister(5);
        // A two-letter username and a three-letter password each show their row's error text,
        // which is common_register_input_err filled with the field's name.
        type(f, "ab", "abc");
        TextView usernameError = row(f, 0).findViewById(R.id.tv_input_err_text);
        assertTrue(usernameError.isShown());
        assertEquals(f.getString(R.string.common_register_input_err, f.getString(R.string.username)), usernameError.getText().toString());
        assertTrue(row(f, 1).findViewById(R.id.tv_input_err_text).isShown());
        // The username error hides again as soon as the text changes, so validation runs on each
        // edit, not only on submit.
        type(f, "newbie1", "secret12");
        assertFalse(usernameError.isShown());
        ((TextView) row(f, 4).findViewById(R.id.et_content)).setText("not-an-email");
        f.etCode.setText("12");
        assertTrue(f.tvInputErrText.isShown());

        // With the agreement unchecked the click ends in a snackbar and no registered request is
        // sent.
        f.btRegister.performClick();
        waitFor(() -> snackbar(login.get()).equals(f.getString(R.string.register_agreement_tips)));
        assertNull(backend.lastRequest("api/guest/registered"));

        // Flagged rows are outlined, but the request still goes and the server's message shows.
        f.cbAgreement.setChecked(true);
        f.btRegister.performClick();
        // Row 2, the confirmation, is still empty and row 4 holds a bad email; both are flagged,
        // yet the request is still sent.
        assertTrue(row(f, 2).findViewById(R.id.tv_input_err_text).isShown());
        assertTrue(row(f, 4).findViewById(R.id.tv_input_err_text).isShown());
        // The server's refusal message is shown and no account is created.
        waitFor(() -> snackbar(login.get()).equals("The passwords do not match"));
        assertTrue(backend.accounts.isEmpty());
    }

    /** Sign-up by account name with the start-up setting hasSendPhoneCode: a code row after the phone row. */
    @Test
    public void withPhoneOtpTheCodeIsSentCountedDownAndChecked() throws Exception {
        accountSignUp(true);
        RegisterFragment f = openRegister(6);
        assertFalse(f.llCodeContainer.isShown());
        Button sendOtp = row(f, 3).findViewById(R.id.bt_opt);
        // A five-digit phone number is refused locally with a dialog before any send-verify
        // request goes out.
        type(f, "newbie1", "secret12", "secret12", "98765");
        sendOtp.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(backend.lastRequest("api/guest/phone/sendVerify"));

        type(f, "newbie1", "secret12", "secret12", "9876543210");
        sendOtp.performClick();
        waitFor(() -> snackbar(login.get()).equals(f.getString(R.string.success)));
        // One second after the success snackbar the button shows a count in the fifties, such as
        // 59, and stays disabled; after 60 more seconds it reads resend and is enabled, so the
        // countdown lasts about a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sendOtp.getText().toString().matches("5[0-9]"));
        assertFalse(sendOtp.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(f.getString(R.string.resend), sendOtp.getText().toString());
        assertTrue(sendOtp.isEnabled());

        // Row 4 takes the code the backend recorded in AccountRoutes.outbox for that number.
        type(f, "newbie1", "secret12", "secret12", "9876543210", AccountRoutes.outbox.get("9876543210"));
        f.cbAgreement.setChecked(true);
        f.btRegister.performClick();
        waitForScreen(R.id.register_success_fragment);
        Map<String, String> sent = backend.lastRequest("api/guest/registered");
        assertEquals("3", sent.get("regType"));
        assertEquals("9876543210", backend.accounts.get("newbie1").phone);
    }

    /** Phone sign-up, the start-up settings' default: the phone is the account, and the code sent to it is needed. */
    @Test
    public void phoneSignUpNeedsTheCodeSentToThePhone() throws Exception {
        RegisterFragment f = openRegister(4);
        assertFalse(f.llCodeContainer.isShown());
        // Rows here are phone, code and password. "123456" is not a code that was sent, so the
        // server answers with its wrong-code message.
        type(f, "9123400001", "123456", "secret12");
        f.cbAgreement.setChecked(true);
        f.btRegister.performClick();
        waitFor(() -> snackbar(login.get()).equals("Wrong verification code"));
        // In this mode the send button sits in the phone row, row 0, and the code reaches outbox
        // asynchronously, hence the wait.
        row(f, 0).findViewById(R.id.bt_opt).performClick();
        waitFor(() -> AccountRoutes.outbox.containsKey("9123400001"));
        // Only the first two rows are typed again; the password row keeps its value.
        type(f, "9123400001", AccountRoutes.outbox.get("9123400001"));
        f.btRegister.performClick();
        waitForScreen(R.id.register_success_fragment);
        assertEquals("9123400001", backend.tokens.get(AppState.loginToken.getValue()).username);
    }

    @Test
    public void googleSignInFromRegisterEndsOnTheSuccessScreenWhichBackCloses() throws Exception {
        // The account is set before the flow starts so it is there when the sign-in result is
        // handled; the backend gives the resulting user a google_ prefix.
        a_2.setSignInAccount(new GoogleSignInAccount("google-id-token"));
        openRegister(4);
        login.get().findViewById(R.id.google_login).performClick();
        Intent signIn = shadowOf(login.get()).getNextStartedActivityForResult().intent;
        // The started sign-in intent is answered with RESULT_OK by hand, as no sign-in activity
        // actually runs.
        shadowOf(login.get()).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        waitForScreen(R.id.register_success_fragment);
        assertTrue(backend.tokens.get(AppState.loginToken.getValue()).username.startsWith("google_"));
        // Back on the success screen finishes the login activity rather than returning to
        // Register.
        login.get().onBackPressed();
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void theAgreementLinkOpensTheHelpCentreAndItsArticles() throws Exception {
        openRegister(4);
        // The help articles must be loaded before the tap, since the help centre lists them.
        waitFor(() -> AppState.helpArticles != null);
        login.get().findViewById(R.id.tv_agreement).performClick();
        HelpCenterFragment help = waitForScreen(R.id.help_center_fragment);
        RecyclerView list = help.recyclerviewHelp;
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Betting rules", ((TextView) list.getChildAt(2)).getText().toString());
        list.getChildAt(2).performClick();
        waitForScreen(R.id.web_fragment);
        String url = nav().getCurrentBackStackEntry().getArguments().getString("url");
        // The url is built from baseUrl, article id 3, the URL-encoded name and lang en_US.
        assertEquals(backend.baseUrl() + "/#/Service/problems/details?id=3&name=Betting%20rules&lang=en_US", url);
    }
}
