package p.a0.m;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/** RxHttp's AbstractParser under the package the code uses: turns a response into T. */
public abstract class AbstractParser<T> {
    protected Type mType;

    /** Takes T from the subclass's type argument. */
    protected AbstractParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;
}
