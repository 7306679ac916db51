package g.e.e.b0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gson's TypeToken under the name the code uses: an anonymous subclass captures its type argument. */
public class a_2<T> {
    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** getType */
    public Type h() {
        return type;
    }
}
