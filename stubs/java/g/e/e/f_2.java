package g.e.e;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under the name the code uses (the real class is final, so it is wrapped). */
public class f_2 {
    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T o(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** toJson */
    public String z(Object src) {
        return gson.toJson(src);
    }
}
