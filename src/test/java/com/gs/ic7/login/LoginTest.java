/*
 * Drives LoginFragment inside the LoginActivity that the main screen's top bar starts. fill waits
 * for the captcha image, then types the account, the password and, when asked, the captcha code
 * the backend derives from the fragment's captchaTimestamp. The tests cover a successful login
 * that shows the balance on the main screen, a wrong password that brings a server message and a
 * fresh captcha, the order of the empty-field checks, remembered credentials filled into a new
 * LoginActivity, and Google sign-in both with an account set through a_2 and without one.
 */
package com.gs.ic7.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.gs.ic7.R;
import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.ui.sign.LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.AppState;
import g.e.a.c.d.l.j.a_2;

/** J7 log in, J8 Google sign-in. */
public class LoginTest extends LoginScreens {

    /**
     * Runs after every test so a sign-in account set in one test does not reach the next.
     */
    @After
    public void noGoogleAccount() {
        a_2.setSignInAccount(null);
    }

    private LoginFragment fill(String account, String password, boolean code) throws Exception {
        LoginFragment f = waitForScreen(R.id.login_fragment);
        // The captcha image must have arrived before the code is computed from captchaTimestamp.
        waitFor(() -> f.ivVerificationCode.getDrawable() != null);
        f.etLoginAccount.setText(account);
        f.etLoginPassword.setText(password);
        // Passing false leaves the code field empty.
        f.etCode.setText(code ? StandInBackend.captchaCode(f.captchaTimestamp) : "");
        return f;
    }

    @Test
    public void logInFromTheTopBarShowsTheBalance() throws Exception {
        // createAccount returns the account so its balance can be seeded; 250 is shown as text
        // ending in 250.0.
        backend.createAccount("player1", "secret12").balance = 250;
        openFromTopBar(R.id.bt_main_login);
        fill("player1", "secret12", true).btLogin.performClick();
        // A successful login finishes LoginActivity; main was paused when it started, so resuming
        // it lets it refresh its top bar.
        waitFor(() -> login.get().isFinishing());
        main.resume();
        TextView balance = main.get().findViewById(R.id.tv_balance);
        waitFor(() -> balance.isShown() && balance.getText().toString().endsWith("250.0"));
        assertFalse(main.get().findViewById(R.id.bt_main_login).isShown());
        // The token now held by the app maps, on the backend, to player1.
        assertEquals("player1", backend.tokens.get(AppState.loginToken.getValue()).username);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndANewCaptcha() throws Exception {
        backend.createAccount("player1", "secret12");
        openFromTopBar(R.id.bt_main_login);
        LoginFragment f = fill("player1", "wrong123", true);
        // Before the attempt, the fragment's timestamp matches the backend's latest captcha
        // request.
        String firstCaptcha = backend.lastRequest("api/guest/defaultKaptcha").get("timestamp");
        assertEquals(firstCaptcha, f.captchaTimestamp);
        f.btLogin.performClick();
        waitFor(() -> snackbar(login.get()).equals("Wrong account or password"));
        // A failed login fetches a new captcha: the timestamp changes, then the test waits until
        // it equals the newest captcha request.
        assertFalse(firstCaptcha.equals(f.captchaTimestamp));
        waitFor(() -> f.captchaTimestamp.equals(backend.lastRequest("api/guest/defaultKaptcha").get("timestamp")));
        assertFalse(login.get().isFinishing());
        assertFalse(AppState.isLoggedIn());
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        openFromTopBar(R.id.bt_main_login);
        LoginFragment f = fill("", "secret12", true);
        // The checks run in order account, password, code; each time one field is fixed the next
        // one's message appears.
        f.btLogin.performClick();
        waitFor(() -> snackbar(login.get()).equals(login.get().getString(R.string.type_correct_account)));
        f.etLoginAccount.setText("player1");
        f.etLoginPassword.setText("");
        f.btLogin.performClick();
        waitFor(() -> snackbar(login.get()).equals(login.get().getString(R.string.type_correct_password)));
        f.etLoginPassword.setText("secret12");
        f.etCode.setText("");
        f.btLogin.performClick();
        waitFor(() -> snackbar(login.get()).equals(login.get().getString(R.string.type_verification_code)));
        // None of the three attempts reached the login endpoint.
        assertNull(backend.lastRequest("api/login"));
    }

    @Test
    public void aRememberedAccountIsFilledInNextTime() throws Exception {
        backend.createAccount("player1", "secret12");
        openFromTopBar(R.id.bt_main_login);
        LoginFragment f = fill("player1", "secret12", true);
        f.cbRemember.setChecked(true);
        f.btLogin.performClick();
        waitFor(() -> login.get().isFinishing());
        // A fresh LoginActivity built without an intent must prefill the remembered account and
        // password and keep the box checked.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginFragment again = waitForScreen(R.id.login_fragment);
        assertEquals("player1", again.etLoginAccount.getText().toString());
        assertEquals("secret12", again.etLoginPassword.getText().toString());
        assertTrue(again.cbRemember.isChecked());
    }

    /** Taps Google sign-in and returns from the sign-in screen the stand-in opens. */
    private void signInWithGoogle(int button) {
        login.get().findViewById(button).performClick();
        // The button starts an activity for result; feeding RESULT_OK with an empty intent back
        // makes the outcome depend only on the account set through a_2.
        Intent signIn = shadowOf(login.get()).getNextStartedActivityForResult().intent;
        shadowOf(login.get()).receiveResult(signIn, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void googleSignInWithAnAccountLogsIn() throws Exception {
        a_2.setSignInAccount(new GoogleSignInAccount("google-id-token"));
        openFromTopBar(R.id.bt_main_login);
        waitForScreen(R.id.login_fragment);
        signInWithGoogle(R.id.google_login);
        waitFor(() -> login.get().isFinishing());
        // The third-party login is sent with authType 0 and an empty agentCode.
        assertEquals("0", backend.lastRequest("api/guest/thirAuthLogin").get("authType"));
        assertEquals("", backend.lastRequest("api/guest/thirAuthLogin").get("agentCode"));
        // The backend creates an account whose username starts with google_ for this sign-in.
        assertTrue(backend.tokens.get(AppState.loginToken.getValue()).username.startsWith("google_"));
        main.resume();
        waitFor(() -> main.get().findViewById(R.id.tv_balance).isShown());
    }

    @Test
    public void googleSignInWithoutAnAccountShowsTheFailure() throws Exception {
        openFromTopBar(R.id.bt_main_login);
        waitForScreen(R.id.login_fragment);
        signInWithGoogle(R.id.google_login);
        // With no account set, sign-in fails in the app, no third-party login request is sent and
        // the activity stays open.
        waitFor(() -> snackbar(login.get()).equals(login.get().getString(R.string.google_sign_failed)));
        assertNull(backend.lastRequest("api/guest/thirAuthLogin"));
        assertFalse(login.get().isFinishing());
        assertFalse(AppState.isLoggedIn());
    }
}
