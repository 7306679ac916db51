package g.e.f;

/**
 * Stand-in for ZXing's EncodeHintType under the obfuscated name the code uses; the writer adapter
 * g.e.f.f0.b maps it to the real enum by name.
 */
public enum g_2 {
    CHARACTER_SET,
    ERROR_CORRECTION,
    MARGIN
}
