package l;

import okhttp3.Response;

/** OkHttp's Response under the name the decompiled code uses (the real class is final, so it is wrapped). */
public class f0 {
    public final Response response;

    public f0(Response response) {
        this.response = response;
    }
}
