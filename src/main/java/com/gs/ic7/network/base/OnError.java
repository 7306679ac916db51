package com.gs.ic7.network.base;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Implementers supply onError. Both accept overloads hand the throwable on to it as an ErrorInfo.
 */
public interface OnError extends Consumer {

    @Override
    default void accept(Object t) throws Throwable {
        accept((Throwable) t);
    }

    void onError(ErrorInfo errorInfo) throws Exception;

    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }
}
