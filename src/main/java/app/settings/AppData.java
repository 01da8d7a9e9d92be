/*
 * Holds the app's part of the settings as final fields, each set once in a constructor. The short
 * constructor is for settings without organization and bundle ids: it leaves those two fields null
 * and sets both upload variants to 0.
 */
package app.settings;

/** The app's part of the settings: its status, where reports go and how they are uploaded. */
public class AppData {
    public final String status;
    public final String url;
    public final String reportsUrl;
    public final String ndkReportsUrl;
    public final String organizationId;
    public final String bundleId;
    public final boolean updateRequired;
    public final int reportUploadVariant;
    public final int nativeReportUploadVariant;

    public AppData(String status, String url, String reportsUrl, String ndkReportsUrl, String organizationId,
            String bundleId, boolean updateRequired, int reportUploadVariant, int nativeReportUploadVariant) {
        this.status = status;
        this.url = url;
        this.reportsUrl = reportsUrl;
        this.ndkReportsUrl = ndkReportsUrl;
        this.organizationId = organizationId;
        this.bundleId = bundleId;
        this.updateRequired = updateRequired;
        this.reportUploadVariant = reportUploadVariant;
        this.nativeReportUploadVariant = nativeReportUploadVariant;
    }

    public AppData(String status, String url, String reportsUrl, String ndkReportsUrl, boolean updateRequired) {
        // This delegates to the full constructor, so every field is still assigned in one place.
        this(status, url, reportsUrl, ndkReportsUrl, null, null, updateRequired, 0, 0);
    }
}
