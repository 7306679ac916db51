package p;

import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.ResponseParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import p.a0.i.e_2;
import p.a0.l.u;

/**
 * RxHttp's generated request class (RxHttp and its compiler are not served) under the name the code uses. A
 * path is resolved against HttpHelper.baseUrl; the request runs with the client given to p.y on an I/O thread,
 * after the common parameters hook; the reply is parsed by the app's ResponseParser (the parser its
 * {@code @Parser(name = "Response")} names), or read as plain JSON or text.
 */
public class r implements u<r> {
    private final String url;
    private final boolean post;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    private r(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /** postForm(url) */
    public static r J0(String url) {
        return new r(url, true);
    }

    /** get(url) */
    public static r t0(String url) {
        return new r(url, false);
    }

    /** add(key, value) */
    public r y1(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** addAll(map) */
    public r A1(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    /** addFile(key, file) */
    public r x1(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    public r X(String key, String value) {
        return y1(key, value);
    }

    /** asResponse(type): the envelope's data as T. */
    public <T> Observable<T> c0(Class<T> type) {
        return parse(type);
    }

    /** asResponseList(type): the envelope's data as List&lt;T&gt;. */
    public <T> Observable<List<T>> d0(Class<T> type) {
        return parse(e_2.a(List.class, type));
    }

    /** asResponseListBaseEntity(type): the envelope's data as a page of T. */
    public <T> Observable<ListBaseEntity<T>> e0(Class<T> type) {
        return parse(e_2.a(ListBaseEntity.class, type));
    }

    /** asClass(type): the whole reply as JSON of T. */
    public <T> Observable<T> l(Class<T> type) {
        return call(value -> type.cast(p.a0.p.d_2.a(value, type)));
    }

    /** asString(): the whole reply as text. */
    public Observable<String> F() {
        return call(p.a0.p.d_2::b);
    }

    private <T> Observable<T> parse(Type type) {
        ResponseParser<T> parser = new ResponseParser<>(type);
        return call(parser::onParse);
    }

    private interface Reader<T> {
        T read(Response value) throws IOException;
    }

    private <T> Observable<T> call(Reader<T> reader) {
        return Observable.fromCallable(() -> {
            try (Response response = y.client.newCall(request()).execute()) {
                return reader.read(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request request() throws Exception {
        if (y.onParamAssembly != null) {
            y.onParamAssembly.apply(this);
        }
        String base = HttpHelper.baseUrl;
        String full = url.startsWith("http") ? url
                : base.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        if (!post) {
            HttpUrl.Builder query = HttpUrl.get(full).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            return new Request.Builder().url(query.build()).get().build();
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), text(e.getValue()));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), text(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(e.getValue(), MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(full).post(body).build();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
