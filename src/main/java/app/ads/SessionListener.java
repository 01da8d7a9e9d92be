/*
 * Callbacks about data transfers, each given the DataSource, the DataSpec and a boolean flag;
 * onProgress also reports the bytes transferred.
 */
package app.ads;

public interface SessionListener {

    void onUpdate(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onBeginSession(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onEndSession(DataSource source, DataSpec dataSpec, boolean isNetwork);

    void onProgress(
            DataSource source,
            DataSpec dataSpec,
            boolean fromApi,
            int bytesTransferred);
}
