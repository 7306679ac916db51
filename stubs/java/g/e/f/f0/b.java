package g.e.f.f0;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import g.e.f.a_2;
import g.e.f.g_2;
import g.e.f.w;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for ZXing's QRCodeWriter under the obfuscated name the code uses; re-keys the hints to
 * the real EncodeHintType and hands on to the real writer.
 */
public class b {
    /** encode(String, BarcodeFormat, int, int, Map). */
    public g.e.f.z.b b(String contents, a_2 format, int width, int height, Hashtable<g_2, Object> hints) throws w {
        Map<EncodeHintType, Object> realHints = new EnumMap<>(EncodeHintType.class);
        for (Map.Entry<g_2, Object> hint : hints.entrySet()) {
            realHints.put(EncodeHintType.valueOf(hint.getKey().name()), hint.getValue());
        }
        try {
            return new g.e.f.z.b(new QRCodeWriter().encode(contents, BarcodeFormat.valueOf(format.name()), width, height, realHints));
        } catch (WriterException e) {
            throw new w(e);
        }
    }
}
