package p;

import okhttp3.OkHttpClient;
import p.a0.f.a_2;
import p.a0.l.u;

/** RxHttpPlugins (RxHttp is not served) under the name the code uses: the client and the hook every request passes. */
public class y {
    private static final y INSTANCE = new y();
    static OkHttpClient client;
    static a_2<u<?>, u<?>> onParamAssembly;

    /** init(client) */
    public static y j(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return INSTANCE;
    }

    /** setDebug */
    public y u(boolean debug) {
        return this;
    }

    /** setOnParamAssembly */
    public y x(a_2<u<?>, u<?>> function) {
        onParamAssembly = function;
        return this;
    }
}
