package net;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a server's 401 challenge with HTTP basic credentials; gives up (the 401 stands) when the server has
 * already refused these credentials.
 */
public class CredentialAuthenticator implements Authenticator {
    public final String username;
    public final String password;

    public CredentialAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String credential = Credentials.basic(username, password);
        if (credential.equals(response.request().header("Authorization"))) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", credential).build();
    }
}
