package com.google.firebase.auth;

import g.e.a.c.p.l_2;
import g.e.d.t.a0;
import g.e.d.t.h_2;
import g.e.d.t.i_2;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth's FirebaseAuth (sign-in service, not rebuilt), with the obfuscated
 * members the code calls on it: A = signInWithCredential, l = getCurrentUser, E = signOut. Signing
 * in with a credential that has an ID token succeeds at once with a user whose uid derives from
 * that token (the same token gives the same uid); signOut clears the user.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile a0 currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** signInWithCredential(AuthCredential). */
    public l_2<i_2> A(h_2 credential) {
        String idToken = credential.idToken();
        if (idToken == null || idToken.isEmpty()) {
            return l_2.forException(new IllegalArgumentException("The credential has no ID token"));
        }
        currentUser = new a0(UUID.nameUUIDFromBytes(idToken.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", ""));
        return l_2.forResult(new i_2() {
        });
    }

    /** getCurrentUser(). */
    public a0 l() {
        return currentUser;
    }

    /** signOut(). */
    public void E() {
        currentUser = null;
    }
}
