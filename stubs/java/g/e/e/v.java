package g.e.e;

import com.google.gson.JsonParseException;

/** Gson's JsonSyntaxException under the name the code uses (the real one is final): text that is not the expected JSON. */
public class v extends JsonParseException {
    public v(Throwable cause) {
        super(cause);
    }
}
