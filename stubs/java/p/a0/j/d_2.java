package p.a0.j;

import java.io.IOException;

import okhttp3.Response;

/**
 * RxHttp's ParseException under the name the code uses: a reply the parser refuses. Its localized message is
 * the error code, its message the server's message.
 */
public class d_2 extends IOException {
    private final String errorCode;

    public d_2(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
