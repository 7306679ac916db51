package g.c.a;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import g.c.a.q.p.j_2;
import g.c.a.q.r.d.e0;
import g.c.a.u.g_2;

/**
 * Stand-in for Glide's RequestBuilder under the obfuscated name the code uses; wraps the real
 * RequestBuilder. Each option hands on to the real one and returns this wrapper, as the code chains
 * (and casts) them.
 */
public final class k_2<T> {
    private RequestBuilder<T> builder;

    k_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** override(int). */
    public k_2<T> E0(int size) {
        builder = builder.override(size);
        return this;
    }

    /** placeholder(int). */
    public k_2<T> H0(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    /** diskCacheStrategy(DiskCacheStrategy). */
    public k_2<T> r(j_2 strategy) {
        builder = builder.diskCacheStrategy(strategy.unwrap());
        return this;
    }

    /** transform(Transformation&lt;Bitmap&gt;). */
    public k_2<T> V0(e0 transformation) {
        builder = builder.transform(transformation.unwrap());
        return this;
    }

    /** apply(RequestOptions). */
    public k_2<T> j(g.c.a.u.h_2 options) {
        builder = builder.apply(options.unwrap());
        return this;
    }

    /** skipMemoryCache(boolean). */
    public k_2<T> S0(boolean skip) {
        builder = builder.skipMemoryCache(skip);
        return this;
    }

    /** priority(Priority). */
    public k_2<T> J0(h_2 priority) {
        builder = builder.priority(Priority.valueOf(priority.name()));
        return this;
    }

    /** centerCrop(). */
    public k_2<T> m() {
        builder = builder.centerCrop();
        return this;
    }

    /** listener(RequestListener). */
    public k_2<T> x1(g_2<T> listener) {
        builder = builder.listener(listener);
        return this;
    }

    /** into(ImageView). */
    public void v1(ImageView view) {
        builder.into(view);
    }
}
