package g.d.a.c.a.t;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Stand-in for BRVAH's OnItemClickListener under the obfuscated name the code uses. It is a real
 * OnItemClickListener whose onItemClick hands on to a.
 */
public interface g_2 extends OnItemClickListener {
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a(adapter, view, position);
    }
}
