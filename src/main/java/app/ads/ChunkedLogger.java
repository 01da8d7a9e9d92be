/*
 * Writes messages and stack traces to the Android log, splitting long text into pieces of at most
 * 4000 characters. It also creates KeyPairGenerator instances by algorithm name, with an optional
 * provider. logChunked first builds the full text from the message and the trace, then sends each
 * piece through logByPriority, which picks the Log method matching the priority.
 */
package app.ads;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public class ChunkedLogger implements JcaFactory {
    public String stackTraceToString(Throwable th) {
        // The 256 is only an initial buffer size; the writer grows as the trace needs.
        StringWriter sw = new StringWriter(256);

        PrintWriter pw = new PrintWriter(sw, false);
        th.printStackTrace(pw);
        pw.flush();

        return sw.toString();
    }

    @Override
    public Object getInstance(String algorithm, Provider p) throws NoSuchAlgorithmException {
        // With a null provider, the platform's normal provider lookup order is used.
        if (p == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, p);
    }

    /**
     * Logs the message and the stack trace in pieces of at most 4000 characters.
     */
    public void logChunked(int priority, String tag, String message, Throwable tr) {
        // An empty message is treated like a missing one, so only the stack trace gets logged.
        if (message != null && message.length() == 0) {
            message = null;
        }
        if (message == null) {
            if (tr == null) {
                // Nothing is logged when both the message and the throwable are absent.
                return;
            }
            message = stackTraceToString(tr);
        } else if (tr != null) {
            message = message + "\n" + stackTraceToString(tr);
        }

        int length = message.length();
        // For example, 9500 characters gives 2 full chunks of 4000 and a final 1500-character
        // chunk. Exactly 8000 gives 2 full chunks and then an empty final chunk.
        int chunksCount = length / 4000;
        // Text shorter than 4000 characters goes out in a single call.
        if (chunksCount <= 0) {
            logByPriority(priority, tag, message);
            return;
        }

        int pos = 0;
        for (int i = 0; i < chunksCount; i++) {
            int newpos = pos + 4000;
            String chunk = message.substring(pos, newpos);
            logByPriority(priority, tag, chunk);
            pos = newpos;
        }
        String chunk = message.substring(pos, message.length());
        logByPriority(priority, tag, chunk);
    }

    public void logByPriority(int priority, String tag, String msg) {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            case Log.ASSERT:
                Log.wtf(tag, msg);
                break;
            // Any unrecognised priority is logged as verbose.
            default:
                Log.v(tag, msg);
                break;
        }
    }

    public ChunkedLogger(int length) {
    }
}
