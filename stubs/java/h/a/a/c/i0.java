package h.a.a.c;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's Observable under the name the code uses; it runs the wrapped source. */
public class i0<T> extends Observable<T> {
    private final Observable<T> source;

    public i0(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** to(converter) */
    public <R> R s7(ObservableConverter<T, ? extends R> converter) {
        return to(converter);
    }

    /** subscribe() */
    public Disposable b6() {
        return subscribe();
    }

    /** subscribe(onNext) */
    public Disposable c6(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    /** subscribe(onNext, onError) */
    public Disposable d6(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }
}
