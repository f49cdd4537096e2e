/*
 * Google Play services client for the SMS retriever API service. It supplies the service
 * descriptor, the start action, the minimum APK version and the feature list, and it turns the
 * bound IBinder into a service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SmsRetrieverInterface service;
        // A null binder yields a null interface rather than a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            // A binder in the same process that already implements SmsRetrieverInterface is used
            // directly; otherwise a new SmsRetrieverInterface wraps the binder to make remote
            // calls.
            service = localInterface instanceof SmsRetrieverInterface ? (SmsRetrieverInterface) localInterface : new SmsRetrieverInterface(iBinder);
        }
        return service;
    }

    @Override
    public final int getMinApkVersion() {
        // Devices whose Play services APK is below this version cannot use this client.
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor passed to queryLocalInterface above, or the local lookup finds
        // nothing.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ApiFeatures.FEATURES;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    /**
     * All connection setup is left to GmsClient.
     */
    public SmsRetrieverClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionListener connectionListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionListener);
    }
}
