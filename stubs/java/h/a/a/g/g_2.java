package h.a.a.g;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's Consumer under the name the code uses. */
public interface g_2<T> extends Consumer<T> {
}
