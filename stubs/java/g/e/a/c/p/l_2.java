package g.e.a.c.p;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' Task under the obfuscated name the code uses, for the
 * sign-in stand-ins: a task that is already complete, with a result or an exception. d =
 * addOnCompleteListener(Activity, ..), v = isSuccessful, q = getException, s = getResult(Class).
 */
public final class l_2<T> {
    private final T result;
    private final Exception exception;

    private l_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> l_2<T> forResult(T result) {
        return new l_2<>(result, null);
    }

    public static <T> l_2<T> forException(Exception exception) {
        return new l_2<>(null, exception);
    }

    /** addOnCompleteListener(Activity, OnCompleteListener): called on the main thread, skipped once the activity is destroyed. */
    public l_2<T> d(Activity activity, e_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.a(this);
            }
        });
        return this;
    }

    /** isSuccessful(). */
    public boolean v() {
        return exception == null;
    }

    /** getException(). */
    public Exception q() {
        return exception;
    }

    /** getResult(Class): throws the task's exception when it is of that type. */
    public <X extends Throwable> T s(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
