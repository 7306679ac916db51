package p.a0.j;

import java.io.IOException;

/**
 * RxHttp's HttpStatusCodeException under the name the code uses: a reply whose HTTP status is not a success.
 * Its localized message is the status code.
 */
public class c_2 extends IOException {
    private final int statusCode;

    public c_2(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
