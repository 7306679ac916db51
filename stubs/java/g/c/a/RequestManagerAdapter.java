package g.c.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's RequestManager as the obfuscated g.c.a.b returns it (the code never names
 * this type); wraps the real RequestManager.
 */
public final class RequestManagerAdapter {
    private final RequestManager manager;

    RequestManagerAdapter(RequestManager manager) {
        this.manager = manager;
    }

    /** load(String). */
    public k_2<Drawable> i(String url) {
        return new k_2<>(manager.load(url));
    }
}
