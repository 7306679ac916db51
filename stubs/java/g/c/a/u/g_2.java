package g.c.a.u;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g.c.a.q.a_2;
import g.c.a.q.p.q_2;
import g.c.a.u.l.p_2;

/**
 * Stand-in for Glide's RequestListener under the obfuscated name the code uses. It is a real
 * RequestListener: the real callbacks hand on to a (onLoadFailed) and b (onResourceReady) with the
 * arguments wrapped in the obfuscated types.
 */
public interface g_2<R> extends RequestListener<R> {
    boolean a(q_2 e, Object model, p_2<R> target, boolean isFirstResource);

    boolean b(R resource, Object model, p_2<R> target, a_2 dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return a(e == null ? null : new q_2(e), model, new p_2<>(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                                    boolean isFirstResource) {
        return b(resource, model, new p_2<>(target), a_2.valueOf(dataSource.name()), isFirstResource);
    }
}
