package g.e.a.c.d.l.j;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import g.e.a.c.f.t.b;
import g.e.a.c.p.l_2;

/**
 * Stand-in for Google Sign-In's GoogleSignIn (sign-in service, not rebuilt) under the obfuscated
 * name the code uses: c = getClient, f = getSignedInAccountFromIntent.
 *
 * <p>The outcome of a sign-in is chosen by the run or test: {@link #setSignInAccount} sets the
 * account that f returns for every sign-in result from then on. With no account set (the start
 * state, or after setSignInAccount(null)) f fails with an ApiException (g.e.a.c.f.t.b), so the
 * app's own failure path shows. The setting is process-wide; a test that sets it clears it after.
 */
public final class a_2 {
    private static volatile GoogleSignInAccount signInAccount;

    private a_2() {
    }

    /** Sets the account a sign-in returns; null makes sign-in fail. */
    public static void setSignInAccount(GoogleSignInAccount account) {
        signInAccount = account;
    }

    /** getClient(Activity, GoogleSignInOptions). */
    public static c_2 c(Activity activity, GoogleSignInOptions options) {
        return new c_2();
    }

    /** getSignedInAccountFromIntent(Intent). */
    public static l_2<GoogleSignInAccount> f(Intent data) {
        GoogleSignInAccount account = signInAccount;
        if (account == null) {
            return l_2.forException(new b("Google sign-in is not available: no account was set for this run"));
        }
        return l_2.forResult(account);
    }
}
