/*
 * Turns an Observable into Life, whose subscribe methods deliver on the main thread and add a
 * Binding to the owner's lifecycle that disposes on ON_DESTROY. The Binding is removed when the
 * stream ends or is disposed. An owner that is already destroyed gets a disposed Disposable and no
 * subscription.
 */
package g.l.c;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * RxLife (not served) under the name the code uses: {@code observable.to(s.x(owner))} gives a subscription that
 * delivers on the main thread and is disposed when the owner is destroyed.
 */
public final class s<T> implements ObservableConverter<T, s.Life<T>> {
    private final LifecycleOwner owner;

    private s(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** toMain(owner) */
    public static <T> s<T> x(LifecycleOwner owner) {
        return new s<>(owner);
    }

    @NonNull
    @Override
    public Life<T> apply(@NonNull Observable<T> upstream) {
        return new Life<>(upstream, owner);
    }

    /** ObservableLife: the subscribe calls, bound to the owner's lifecycle. */
    public static final class Life<T> {
        private final Observable<T> upstream;
        private final LifecycleOwner owner;

        Life(Observable<T> upstream, LifecycleOwner owner) {
            this.upstream = upstream;
            this.owner = owner;
        }

        /** subscribe() */
        public Disposable a() {
            return e(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        }

        /** subscribe(onNext) */
        public Disposable d(Consumer<? super T> onNext) {
            return e(onNext, Functions.ON_ERROR_MISSING);
        }

        /** subscribe(onNext, onError) */
        public Disposable e(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return Disposable.disposed();
            }
            Binding binding = new Binding(lifecycle);
            lifecycle.addObserver(binding);
            binding.disposable = upstream.observeOn(AndroidSchedulers.mainThread())
                    .doFinally(binding::release)
                    .subscribe(onNext, onError);
            return binding.disposable;
        }
    }

    /** Disposes the subscription when the owner is destroyed. */
    private static final class Binding implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        Disposable disposable;

        Binding(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && disposable != null) {
                disposable.dispose();
            }
        }

        void release() {
            lifecycle.removeObserver(this);
        }
    }
}
