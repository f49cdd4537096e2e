/*
 * Client builder for the SMS Retriever API that creates an SmsRetrieverClient on the given looper,
 * passing through the client settings and both connection callbacks; the options argument is not
 * used.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SmsRetrieverClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client C(Context context, Looper looper,
            GmsClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Every client built here receives the same fixed value 126.
        return new SmsRetrieverClient(context, looper, 126, clientSettings, connectionCallbacks, failedListener);
    }
}
