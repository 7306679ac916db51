package p.a0.f;

/** RxHttp's Function callback under the name the code uses. */
public interface a_2<T, R> {
    R apply(T t) throws Exception;
}
