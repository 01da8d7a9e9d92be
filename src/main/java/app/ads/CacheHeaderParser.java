/*
 * Builds a CacheResponse from an HTTP response's headers. Dates are parsed with parseHttpDate. A
 * directive header is split into tokens that set a lifetime, a grace period and a revalidate flag,
 * and these yield the soft and final expiry times. The clock is read once at the start, so every
 * expiry is measured from the same instant. parseHttpDate does not throw on unparseable text; it
 * returns 0, which the expiry logic treats as no date.
 */
package app.ads;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.ads.StringDecoder;

public final class CacheHeaderParser {
    /**
     * Builds a new formatter on each call, fixed to Locale.US and a set time zone. On
     * ParseException it returns 0 and logs the input: at verbose level for two specific values,
     * and as an error with the exception otherwise.
     */
    public static long parseHttpDate(String str) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("")));
            return simpleDateFormat.parse(str).getTime();
        } catch (ParseException e) {
            String decode = StringDecoder.decode("");
            if (StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str)) {
                DebugLog.logVerbose(decode, str);
            } else {
                Log.e(DebugLog.TAG, DebugLog.formatMessage(decode, new Object[]{str}), e);
            }
            return 0;
        }
    }

    /**
     * Returns null when the response has no header map, or when a directive token equals either of
     * two values. Otherwise a full entry is returned, with any missing date left at 0.
     */
    public static CacheResponse parseResponseHeaders(HttpResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        if (headers == null) {
            return null;
        }
        String value = headers.get(StringDecoder.decode(""));
        long serverDate = value != null ? parseHttpDate(value) : 0;
        String directives = headers.get(StringDecoder.decode(""));
        boolean hasDirectives;
        boolean revalidate = false;
        long ttlSeconds = 0;
        long graceSeconds = 0;
        if (directives != null) {
            String[] split = directives.split(StringDecoder.decode(""), 0);
            for (int index = 0; index < split.length; index++) {
                String token = split[index].trim();
                if (token.equals(StringDecoder.decode("")) || token.equals(StringDecoder.decode(""))) {
                    return null;
                }
                if (token.startsWith(StringDecoder.decode(""))) {
                    try {
                        // Reads the number after the first 8 characters; a shorter token throws,
                        // and that exception is caught below.
                        ttlSeconds = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                        // malformed number: keep the previous value
                    }
                } else if (token.startsWith(StringDecoder.decode(""))) {
                    try {
                        // Same pattern with a 23-character offset.
                        graceSeconds = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                        // malformed number: keep the previous value
                    }
                } else if (token.equals(StringDecoder.decode("")) || token.equals(StringDecoder.decode(""))) {
                    // Either token makes the grace period be ignored when finalExpiry is computed
                    // below.
                    revalidate = true;
                }
            }
            hasDirectives = true;
        } else {
            hasDirectives = false;
        }
        value = headers.get(StringDecoder.decode(""));
        long expiryDate = value != null ? parseHttpDate(value) : 0;
        value = headers.get(StringDecoder.decode(""));
        // This date is only stored on the entry and plays no part in the expiry math.
        long secondaryDate = value != null ? parseHttpDate(value) : 0;
        String tag = headers.get(StringDecoder.decode(""));
        long softExpiry;
        long finalExpiry;
        if (hasDirectives) {
            // For example, ttl 60 and grace 30 give softExpiry now+60000 and finalExpiry
            // now+90000; with revalidate set, finalExpiry stays now+60000.
            softExpiry = currentTimeMillis + ttlSeconds * 1000;
            if (revalidate) {
                finalExpiry = softExpiry;
            } else {
                finalExpiry = graceSeconds * 1000 + softExpiry;
            }
        } else {
            finalExpiry = 0;
            // without directives, expiry is derived from the server clock offset
            if (serverDate > 0 && expiryDate >= serverDate) {
                // Example: a server date S and an expiry of S+3600000 give now+3600000 for both
                // times, so only the header difference counts, not the device clock.
                softExpiry = currentTimeMillis + (expiryDate - serverDate);
                finalExpiry = softExpiry;
            } else {
                // A missing server date, or an expiry earlier than it, leaves both times at 0.
                softExpiry = 0;
            }
        }
        CacheResponse cacheEntry = new CacheResponse();
        cacheEntry.data = response.data;
        cacheEntry.tag = tag;
        cacheEntry.softExpiry = softExpiry;
        cacheEntry.finalExpiry = finalExpiry;
        cacheEntry.serverDate = serverDate;
        cacheEntry.secondaryDate = secondaryDate;
        cacheEntry.headers = headers;
        cacheEntry.headerEntries = response.headerEntries;
        return cacheEntry;
    }
}
