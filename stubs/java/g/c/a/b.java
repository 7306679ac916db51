package g.c.a;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Glide's Glide entry point under the obfuscated name the code uses; hands on to the
 * real Glide and wraps the RequestManager it returns.
 */
public final class b {
    private b() {
    }

    public static RequestManagerAdapter D(Context context) {
        return new RequestManagerAdapter(Glide.with(context));
    }

    public static RequestManagerAdapter F(Fragment fragment) {
        return new RequestManagerAdapter(Glide.with(fragment));
    }

    public static RequestManagerAdapter G(FragmentActivity activity) {
        return new RequestManagerAdapter(Glide.with(activity));
    }
}
