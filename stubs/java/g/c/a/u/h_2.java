package g.c.a.u;

import com.bumptech.glide.request.RequestOptions;

import g.c.a.q.r.d.e0;

/**
 * Stand-in for Glide's RequestOptions under the obfuscated name the code uses; wraps the real
 * RequestOptions.
 */
public final class h_2 {
    private final RequestOptions options;

    private h_2(RequestOptions options) {
        this.options = options;
    }

    /** bitmapTransform(Transformation&lt;Bitmap&gt;). */
    public static h_2 f1(e0 transformation) {
        return new h_2(RequestOptions.bitmapTransform(transformation.unwrap()));
    }

    /** The real options, for the request-builder adapter. */
    public RequestOptions unwrap() {
        return options;
    }
}
