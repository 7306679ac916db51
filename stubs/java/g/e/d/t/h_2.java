package g.e.d.t;

/**
 * Stand-in for Firebase Auth's AuthCredential (sign-in service, not rebuilt) under the obfuscated
 * name the code uses; carries the Google ID token for the FirebaseAuth stand-in.
 */
public class h_2 {
    private final String idToken;

    h_2(String idToken) {
        this.idToken = idToken;
    }

    /** The Google ID token this credential was made from. */
    public String idToken() {
        return idToken;
    }
}
