package p.a0.p;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import p.a0.j.c_2;

/** RxHttp's Converter under the name the code uses: checks the HTTP status and reads the body. */
public class d_2 {
    private static final Gson GSON = new Gson();

    /** The body as text; a status that is not a success throws c_2. */
    public static String b(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new c_2(response.code(), text);
        }
        return text;
    }

    /** The body converted to type with Gson. */
    public static Object a(Response value, Type type) throws IOException {
        String text = b(value);
        try {
            return GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
