package app.ads;

import ads.AdLoadCallback;
import app.result.DataSource;

/**
 * Told when a rewarded ad has loaded or failed to load.
 */
public abstract class ProgressCallback extends AdLoadCallback<DataSource> {
}
