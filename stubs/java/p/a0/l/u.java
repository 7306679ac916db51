package p.a0.l;

/** RxHttp's Param under the name the code uses: a request being built. */
public interface u<P extends u<P>> {

    /** Adds a parameter sent with the request. */
    P X(String key, String value);
}
