package g.d.a.c.a.t;

/**
 * Stand-in for BRVAH's OnLoadMoreListener under the obfuscated name the code uses: a = onLoadMore.
 * It does not extend the real OnLoadMoreListener on purpose: an inherited onLoadMore() would hide,
 * inside BaseFragment's anonymous k_2, the BaseFragment.onLoadMore(BaseFragment) that its a()
 * calls. Hand it to the real module as a method reference, e.g.
 * {@code setOnLoadMoreListener(listener::a)}.
 */
public interface k_2 {
    void a();
}
