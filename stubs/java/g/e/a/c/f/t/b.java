package g.e.a.c.f.t;

/**
 * Stand-in for Google Play services' ApiException (checked) under the obfuscated name the code
 * uses; the sign-in stand-in fails with it.
 */
public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
