package g.e.d.t;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider (sign-in service, not rebuilt) under the
 * obfuscated name the code uses: a = getCredential(idToken, accessToken).
 */
public final class g0 {
    private g0() {
    }

    public static h_2 a(String idToken, String accessToken) {
        return new h_2(idToken);
    }
}
