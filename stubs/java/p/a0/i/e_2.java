package p.a0.i;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** RxHttp's ParameterizedTypeImpl under the name the code uses; builds the type with Gson. */
public class e_2 {

    /** The type raw&lt;arg&gt;. */
    public static Type a(Class<?> raw, Type arg) {
        return TypeToken.getParameterized(raw, arg).getType();
    }
}
