package l;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient under the name the decompiled code uses; wraps the real client. */
public class b0 {
    public final OkHttpClient client;

    b0(OkHttpClient client) {
        this.client = client;
    }

    /** OkHttpClient.Builder. */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public a_2 k(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 j0(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 R0(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build */
        public b0 f() {
            return new b0(builder.build());
        }
    }
}
