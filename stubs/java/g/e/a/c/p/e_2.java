package g.e.a.c.p;

/**
 * Stand-in for Google Play services' OnCompleteListener under the obfuscated name the code uses:
 * a = onComplete.
 */
public interface e_2<T> {
    void a(l_2<T> task);
}
