package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (sign-in service, not rebuilt), with the
 * obfuscated names the code uses on it: q = DEFAULT_SIGN_IN and the Builder a_2 (e =
 * requestIdToken, c = requestEmail, b = build). It only carries what was asked for.
 */
public class GoogleSignInOptions {
    /** DEFAULT_SIGN_IN. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    /** Builder(GoogleSignInOptions). */
    public static final class a_2 {
        private String serverClientId;
        private boolean requestEmail;

        public a_2(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        /** requestIdToken(String). */
        public a_2 e(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** requestEmail(). */
        public a_2 c() {
            requestEmail = true;
            return this;
        }

        /** build(). */
        public GoogleSignInOptions b() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
