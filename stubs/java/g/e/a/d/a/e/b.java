package g.e.a.d.a.e;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Stand-in for Play in-app update's InstallStateUpdatedListener under the obfuscated name the code
 * uses. It is the real listener: onStateUpdate hands on to a.
 */
public interface b extends InstallStateUpdatedListener {
    void a(InstallState state);

    @Override
    default void onStateUpdate(InstallState state) {
        a(state);
    }
}
