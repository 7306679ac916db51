package g.e.a.c.d.l.j;

import android.content.Intent;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (sign-in service, not rebuilt) under the
 * obfuscated name the code uses. Its sign-in Intent opens nothing of its own; the result the app
 * gets is the one g.e.a.c.d.l.j.a_2 was set to give.
 */
public class c_2 {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    c_2() {
    }

    /** getSignInIntent(). */
    public Intent H() {
        return new Intent(ACTION_SIGN_IN);
    }
}
