package g.d.a.c.a.t;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Stand-in for BRVAH's OnLoadMoreListener under the obfuscated name the code uses. It is a real
 * OnLoadMoreListener whose onLoadMore hands on to a.
 */
public interface k_2 extends OnLoadMoreListener {
    void a();

    @Override
    default void onLoadMore() {
        a();
    }
}
