package g.c.a.u.l;

import com.bumptech.glide.request.target.Target;

/**
 * Stand-in for Glide's Target under the obfuscated name the code uses; wraps the real target the
 * listener adapter g.c.a.u.g_2 is given. The code only receives it as a parameter.
 */
public final class p_2<R> {
    private final Target<R> target;

    public p_2(Target<R> target) {
        this.target = target;
    }
}
