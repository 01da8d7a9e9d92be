package net;

import java.io.IOException;

/** An HTTP answer that is not a success: its status code and message. */
public class HttpStatusException extends IOException {
    public final int code;
    public final String responseMessage;

    public HttpStatusException(String message, int code, String responseMessage) {
        super(message + ' ' + code + ' ' + responseMessage);
        this.code = code;
        this.responseMessage = responseMessage;
    }
}
