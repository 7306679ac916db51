package g.e.d.t;

/**
 * Stand-in for Firebase Auth's AuthResult (sign-in service, not rebuilt) under the obfuscated
 * name the code uses; the code only names it as a type argument.
 */
public interface i_2 {
}
