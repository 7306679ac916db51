package g.c.a;

/**
 * Stand-in for Glide's Priority enum under the obfuscated name the code uses; k_2.J0 maps it to
 * the real Priority by name.
 */
public enum h_2 {
    HIGH
}
