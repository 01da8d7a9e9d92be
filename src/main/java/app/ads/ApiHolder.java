/*
 * Holds one Clock, passed in at construction and never reassigned.
 */
package app.ads;

import app.time.Clock;

public final class ApiHolder {
    public final Clock apiClient;

    public ApiHolder(Clock apiClient) {
        this.apiClient = apiClient;
    }
}
