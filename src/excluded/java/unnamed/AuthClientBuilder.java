/*
 * Supplies the Google Play services client framework with a way to create the authentication
 * service client. The options object is cast, and everything else is passed straight through to
 * the new client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ApiClientSettings settings, final Object o,
            final GoogleApiClient.ConnectionCallbacks callbacks, final GoogleApiClient.OnConnectionFailedListener listener) {
        // The options argument must be an AuthClientOptions; any other type throws
        // ClassCastException here.
        final AuthClientOptions options = (AuthClientOptions) o;
        return new AuthServiceClient(context, looper, settings, options, callbacks, listener);
    }
}
