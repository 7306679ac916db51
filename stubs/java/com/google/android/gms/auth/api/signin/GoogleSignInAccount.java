package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (sign-in service, not rebuilt), with the
 * obfuscated r1 = getIdToken the code uses. A run or test makes one with the ID token it wants and
 * hands it to g.e.a.c.d.l.j.a_2.setSignInAccount.
 */
public class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** getIdToken(). */
    public String r1() {
        return idToken;
    }
}
