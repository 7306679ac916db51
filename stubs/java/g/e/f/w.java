package g.e.f;

import com.google.zxing.WriterException;

/**
 * Stand-in for ZXing's WriterException under the obfuscated name the code uses; carries the real
 * exception as its cause.
 */
public class w extends Exception {
    public w(WriterException cause) {
        super(cause.getMessage(), cause);
    }
}
