package g.d.a.c.a.v;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Stand-in for BRVAH's LoadMoreModule marker under the obfuscated name the code uses; it is the
 * real LoadMoreModule (whose addLoadMoreModule already has a default), so adapters that implement
 * it get a real load-more module.
 */
public interface e_2 extends LoadMoreModule {
}
