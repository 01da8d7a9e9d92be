package app.ads;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

/** Reads an asset of the app: the URI's path (without its leading slash) names it. */
public final class AssetDataSource extends InputStreamDataSource {
    public final AssetManager assetManager;

    public AssetDataSource(Context context) {
        this.assetManager = context.getAssets();
    }

    @Override
    public final long openStream(DataSpec dataSpec) throws IOException {
        String path = dataSpec.uri.getPath();
        path.getClass();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        inputStream = assetManager.open(path, AssetManager.ACCESS_RANDOM);
        return -1L;
    }
}
