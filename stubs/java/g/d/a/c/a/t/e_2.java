package g.d.a.c.a.t;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BRVAH's OnItemChildClickListener under the obfuscated name the code uses. It is a
 * real OnItemChildClickListener whose onItemChildClick hands on to a.
 */
public interface e_2 extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a(adapter, view, position);
    }
}
