package g.e.f;

/**
 * Stand-in for ZXing's BarcodeFormat under the obfuscated name the code uses; the writer adapter
 * g.e.f.f0.b maps it to the real enum by name.
 */
public enum a_2 {
    QR_CODE
}
