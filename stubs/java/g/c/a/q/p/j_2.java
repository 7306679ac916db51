package g.c.a.q.p;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for Glide's DiskCacheStrategy under the obfuscated name the code uses; wraps the real
 * strategies.
 */
public final class j_2 {
    /** DiskCacheStrategy.ALL. */
    public static final j_2 a = new j_2(DiskCacheStrategy.ALL);
    /** DiskCacheStrategy.DATA. */
    public static final j_2 c = new j_2(DiskCacheStrategy.DATA);

    private final DiskCacheStrategy strategy;

    private j_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    /** The real strategy, for the request-builder adapter. */
    public DiskCacheStrategy unwrap() {
        return strategy;
    }
}
