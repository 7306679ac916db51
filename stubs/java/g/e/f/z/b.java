package g.e.f.z;

import com.google.zxing.common.BitMatrix;

/**
 * Stand-in for ZXing's BitMatrix under the obfuscated name the code uses; wraps the real matrix.
 */
public final class b {
    private final BitMatrix matrix;

    public b(BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** get(x, y). */
    public boolean e(int x, int y) {
        return matrix.get(x, y);
    }
}
