package app.ads;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;

/**
 * Reads the bytes a data URI carries: what follows its first comma, Base64-decoded when the part before the comma
 * ends in the Base64 marker, else URL-decoded.
 */
public final class DataSchemeDataSource extends InputStreamDataSource {
    @Override
    public final long openStream(DataSpec dataSpec) throws IOException {
        String specific = dataSpec.uri.getEncodedSchemeSpecificPart();
        int comma = specific == null ? -1 : specific.indexOf(',');
        if (comma < 0) {
            throw new IOException(String.valueOf(dataSpec.uri));
        }
        String header = specific.substring(0, comma);
        String payload = specific.substring(comma + 1);
        byte[] data;
        if (header.endsWith("base64")) {
            try {
                data = Base64.decode(payload, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                throw new IOException(e);
            }
        } else {
            data = URLDecoder.decode(payload, "UTF-8").getBytes("UTF-8");
        }
        inputStream = new ByteArrayInputStream(data);
        return data.length;
    }
}
