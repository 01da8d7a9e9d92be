package app.ads;

import java.util.List;
import java.util.Map;

/** Thrown when an HTTP data source gets a response code outside 2xx: the code, headers and body are kept. */
public final class InvalidResponseCodeException extends DataSourceException {
    public final int responseCode;
    public final Map<String, List<String>> headerFields;
    public final byte[] responseBody;

    public InvalidResponseCodeException(int responseCode, String responseMessage,
                                        Map<String, List<String>> headerFields, DataSpec dataSpec,
                                        byte[] responseBody) {
        super(String.valueOf(responseCode), null, dataSpec);
        this.responseCode = responseCode;
        this.headerFields = headerFields;
        this.responseBody = responseBody;
    }
}
