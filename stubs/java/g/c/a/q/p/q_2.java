package g.c.a.q.p;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Stand-in for Glide's GlideException under the obfuscated name the code uses; the real class is
 * final, so this carries it as the cause.
 */
public class q_2 extends Exception {
    public q_2(GlideException cause) {
        super(cause.getMessage(), cause);
    }
}
