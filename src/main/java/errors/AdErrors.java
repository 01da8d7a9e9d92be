package errors;

import app.ads.AdParcelable;
import app.ads.CodedException;
import text.Strings;

/**
 * Makes the SDK's ad errors: a code (1 internal error, 2 invalid request, 3 no fill, 4 app id missing, ...), its
 * message (the code's own one when none is given), the SDK's error domain and the error behind it.
 */
public final class AdErrors {
    public static AdParcelable create(int code, String message, AdParcelable cause) {
        if (message == null) {
            message = messageOf(code);
        }
        return new AdParcelable(code, message, Strings.decode(""), cause, null);
    }

    /** The error of a failed load: a coded failure keeps its code, any other is an internal error. */
    public static AdParcelable toError(Throwable throwable) {
        if (throwable instanceof CodedException) {
            CodedException coded = (CodedException) throwable;
            return create(coded.errorCode, coded.getMessage(), null);
        }
        return create(1, null, null);
    }

    /** The error of a failed load of the ad at the URL. */
    public static AdParcelable toError(Throwable throwable, String adUrl) {
        return toError(throwable);
    }

    /** The name the error code is reported under. */
    public static String nameOf(int code) {
        return Integer.toString(code);
    }

    /** The SDK's message for an error code. */
    public static String messageOf(int code) {
        return Strings.decode("");
    }
}
