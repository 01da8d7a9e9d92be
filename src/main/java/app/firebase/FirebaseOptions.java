package app.firebase;

/** The ids and keys an app of the embedded SDK is made with. */
public final class FirebaseOptions {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;

    public FirebaseOptions(String applicationId, String apiKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }
}
