/*
 * Waits for a remote configuration, then starts an authorization request with the captured client,
 * session id, client token and options. When a configuration arrives, it wraps an AuthRequestTask
 * inside an AuthConfigTask and enqueues that on the client. Without one, it passes the error
 * straight to the callback.
 */
package unnamed;

import com.braintreepayments.api.BraintreeException;

import java.util.Map;

public final class BraintreeAuthCallback implements ConfigurationListener {

    public final HttpClient2 client;

    public final ErrorCallback5 callback;

    public final String sessionId;

    public final String clientToken;

    public final Map options;

    public BraintreeAuthCallback(HttpClient2 client, ErrorCallback5 callback, String sessionId, String clientToken, Map options) {
        this.client = client;
        this.callback = callback;
        this.sessionId = sessionId;
        this.clientToken = clientToken;
        this.options = options;
    }

    @Override
    public final void onResult(RemoteConfiguration configuration, BraintreeException error) {
        HttpClient2 client = this.client;
        H01.F(client, "");
        ErrorCallback5 callback = this.callback;
        String sessionId = this.sessionId;
        H01.F(sessionId, "");
        String clientToken = this.clientToken;
        H01.F(clientToken, "");
        Map options = this.options;
        // A null configuration means failure: the callback gets a null first argument plus the
        // supplied error, and nothing is queued.
        if (configuration != null) {
            AuthRequestTask authTask = new AuthRequestTask(
                    client, sessionId, clientToken, configuration, options, callback
            );
            client.enqueue(new AuthConfigTask(
                    client, authTask
            ));
        } else {
            callback.onError(null, error);
        }
    }
}
