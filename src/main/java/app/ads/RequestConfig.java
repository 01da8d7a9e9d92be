/*
 * Generated-style message with a nested settings message and four int fields. One shared default
 * instance is registered when the class loads, and dynamicMethod answers the runtime's numbered
 * requests.
 */
package app.ads;

import com.google.android.gms.internal.ads.m_2;

import app.ads.StringDecoder;

public final class RequestConfig extends GeneratedMessage<RequestConfig, ProtoBuilder3> implements AdSignalProvider {
    private static final RequestConfig DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsMessage2 config;
    private int maxAttempts;
    private int retryCount;
    private int backoffMillis;
    /**
     * Every new instance, the default one included, starts with 1000 here rather than 0.
     */
    private int timeoutMillis = 1000;

    static {
        RequestConfig requestConfig = new RequestConfig();
        DEFAULT_INSTANCE = requestConfig;
        GeneratedMessage.registerDefaultInstance(RequestConfig.class, requestConfig);
    }

    public static RequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        Object[] objArr;
        // Dispatch works on method minus one: 1 returns the byte 1, 3 a seven-entry info table
        // with a validator singleton at index 2, 4 a new message, 5 a new ProtoBuilder3 and 6 the
        // default instance, while other values, such as 2 or 7, return null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                objArr = new Object[7];
                objArr[0] = StringDecoder.decode("");
                objArr[1] = StringDecoder.decode("");
                m_2 defaultMediaType = com.google.android.gms.internal.ads.m_2.g;
                objArr[2] = NullCheckPredicate.INSTANCE;
                objArr[3] = StringDecoder.decode("");
                objArr[4] = StringDecoder.decode("");
                objArr[5] = StringDecoder.decode("");
                objArr[6] = StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objArr);
            } else if (i == 3) {
                return new RequestConfig();
            } else {
                if (i == 4) {
                    return new ProtoBuilder3(1);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
