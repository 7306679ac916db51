package f.a;

import cn.jzvd.Jzvd;

/**
 * Stand-in for JiaoZi's Jzvd under the obfuscated name the code uses (static calls only); hands on
 * to the real cn.jzvd.Jzvd.
 */
public final class x {
    private x() {
    }

    /** releaseAllVideos(). */
    public static void I() {
        Jzvd.releaseAllVideos();
    }
}
