/*
 * Client for a telemetry binder service built on GmsClient: it supplies the service descriptor,
 * start action, feature list and request extras that the base class asks for, and wraps the
 * connected binder in a TelemetryServiceProxy. The descriptor string is written both in
 * createServiceInterface and in getServiceDescriptor, so changing one needs the same change in the
 * other.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends GmsClient {
    public final TelemetryOptions options;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, callbacks, failedListener);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A same-process binder may hand back a TelemetryServiceProxy, which is reused; otherwise,
        // including the null returned for a remote binder, a new proxy wraps the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final ResultRecord[] getApiFeatures() {
        return ClientFeatures.FEATURES;
    }

    @Override
    public final Bundle getServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        // getClass throws NullPointerException if options is null, before the bundle is made.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.apiName;
        // With no apiName the bundle goes out empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
