/*
 * Exception describing a playback failure, with a type code, optional renderer name and index, the
 * failing format and its support level, a timestamp and a recoverable flag. The short constructors
 * fill in defaults and build the message from the type, then delegate to the full constructor,
 * which checks that only type 1 is marked recoverable. withMediaPeriod builds a new instance from
 * this one's message, cause and fields, keeping the original timestamp rather than taking a new
 * one.
 */
package app.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;

import strings.Strings;
import app.builders.LastAppender;

public final class PlayerException extends Exception
{

	    public final Throwable cause;
    public final int type;
    /**
     * I/O failures get type 0.
     */
    public static PlayerException createForIo(final IOException e){
        return new PlayerException(0, e);
    }

	/**
	 * Unexpected runtime failures get type 2.
	 */
	public static PlayerException createForUnexpected(final RuntimeException renderException)
	{
		return new PlayerException(2, renderException);
	}

    public final int formatSupport;

    public final Format format;
    public final int rendererIndex;
    public final String rendererName;
    public final long timestampMs;
    public final boolean isRecoverable;

   public final PlayerException withMediaPeriod(final ServiceBroker mediaPeriodId) {
        return new PlayerException(getMessage(), cause, type, rendererName, rendererIndex, format, formatSupport, mediaPeriodId, timestampMs, isRecoverable);
    }
        public PlayerException(String message, Throwable cause, int type, String rendererName, int rendererIndex, Format format, int formatSupport, ServiceBroker mediaPeriodId, long timestampMs, boolean isRecoverable) {
        super(message, cause);
        // A recoverable exception must be a renderer error.
        boolean valid = true;
        if (isRecoverable && type != 1) {
            valid = false;
        }
        com.google.android.gms.internal.ads.c_2.a(valid);
        this.type = type;
        this.cause = cause;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.format = format;
        this.formatSupport = formatSupport;
        this.timestampMs = timestampMs;
        this.isRecoverable = isRecoverable;
    }
    public PlayerException(int type, Throwable cause)
    {
        // Defaults are no renderer name, index -1, no format, support level 4 and not recoverable;
        // level 4 is inside the range buildMessage accepts.
        this(type, cause, null, null, -1, null, 4, false);
    }

    public PlayerException(int type, Throwable cause, String details, String rendererName, int rendererIndex, Format format, int formatSupport, boolean recoverable)
    {
        // The timestamp comes from elapsedRealtime, which counts from boot and is not wall-clock
        // time.
        this(buildMessage(type, rendererName, rendererIndex, format, formatSupport), cause,
                type,
                rendererName, rendererIndex, format, formatSupport,
                null,
                SystemClock.elapsedRealtime(), recoverable);
    }

    /**
     * Types 0 and any type other than 1 get a fixed text. Type 1 joins the renderer name, its
     * index, the format and a support text chosen by formatSupport.
     */
    private static String buildMessage(final int type, final String rendererName, final int rendererIndex, final Format format, final int formatSupport)
    {
        String compoundMessage;
        if (type == 0)
            compoundMessage = Strings.a("");
        else if (type == 1) {
            final String formatString = String.valueOf(format);
            final String formatSupportKey;
            // Only support levels 0 to 4 are accepted; any other value throws
            // IllegalStateException, so the full type 1 message cannot be built with an
            // out-of-range level.
            switch (formatSupport) {
                case 0:
                    formatSupportKey = "";
                    break;
                case 1:
                    formatSupportKey = "";
                    break;
                case 2:
                    formatSupportKey = "";
                    break;
                case 3:
                    formatSupportKey = "";
                    break;
                case 4:
                    formatSupportKey = "";
                    break;
                default:
                    throw new IllegalStateException();
            }
            final String formatSupportMessage = Strings.a(formatSupportKey);
            // The capacity only presizes the buffer, and StringBuilder grows if the text is
            // longer. String.valueOf lets a null renderer name or format print as "null" instead
            // of throwing.
            compoundMessage = new StringBuilder(String.valueOf(rendererName).length() + 53 + formatString.length() + formatSupportMessage.length()).append(rendererName).append(Strings.a("")).append(rendererIndex)
                    .append(Strings.a("")).append(formatString).append(Strings.a("")).append(formatSupportMessage).toString();
        } else {
            compoundMessage = Strings.a("");
        }
        String message = compoundMessage;
        if (!TextUtils.isEmpty(null)) {
            final String valueString = String.valueOf(message);
            message = LastAppender.append(new StringBuilder(valueString.length() + 2 + 4), valueString, "");
        }
        return message;
    }
}
