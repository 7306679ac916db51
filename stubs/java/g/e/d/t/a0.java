package g.e.d.t;

/**
 * Stand-in for Firebase Auth's FirebaseUser (sign-in service, not rebuilt) under the obfuscated
 * name the code uses; the code reads the real-named getUid.
 */
public class a0 {
    private final String uid;

    public a0(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
