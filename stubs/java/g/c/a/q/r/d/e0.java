package g.c.a.q.r.d;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Stand-in for Glide's RoundedCorners under the obfuscated name the code uses; the real class is
 * final, so this wraps it.
 */
public final class e0 {
    private final RoundedCorners transformation;

    public e0(int roundingRadius) {
        this.transformation = new RoundedCorners(roundingRadius);
    }

    /** The real transformation, for the request-builder and request-options adapters. */
    public RoundedCorners unwrap() {
        return transformation;
    }
}
