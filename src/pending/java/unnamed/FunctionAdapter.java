/*
 * A Function1 whose behavior is fixed by kind when it is built. receiver and arg are cast to the
 * types that kind expects, so a mismatched pairing fails with ClassCastException inside invoke.
 * Kind 0 builds an ActivityPanelLayout for a flight details view, and kind 1 passes a newly chosen
 * zoned origin to the location picker middleware. Every other kind launches a V2Ray config update
 * job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final ReceiverCallbacks receiver;
    public final Object arg;

    public FunctionAdapter(ReceiverCallbacks receiver, Object arg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The picker argument is only checked for null; the result depends on receiver and
                // arg alone.
                Intrinsics.checkNotNullParameter((PassengerPickerState.PassengerPicker) obj, "<unused var>");
                return new ActivityPanelLayout(((FlightDetailsView) this.receiver).activity, (ViewGroup) this.arg, new ContextDetails.AirportPickupDetails(((FlightDetailsView) this.receiver).airportPickupContext));
            }

            case 1: {
                SearchOrigin.ZonedOrigin zonedOrigin = (SearchOrigin.ZonedOrigin) obj;
                Intrinsics.checkNotNullParameter(zonedOrigin, "newSiteTarget");
                LocationPickerMiddleware locationPickerMiddleware = (LocationPickerMiddleware) this.receiver;
                LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = (LocationPickerMiddleware.PickedLocationInfo) this.arg;
                // The location and site captured in arg are kept, and only the origin is replaced.
                locationPickerMiddleware.pickLocationForSite(pickedLocationInfo.location, pickedLocationInfo.site, zonedOrigin);
                return Unit.INSTANCE;
            }

            default: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "encryptedConfig");
                V2RayConfigManager configManager = ((V2RayConfigViewModel) this.receiver).configManager;
                // The job receives the incoming encrypted config, the application context of the
                // activity held in arg, and a string that the signing certificate info returns for
                // its version-code entry.
                Context applicationContext = ((V2RayCommand.StartV2Ray) this.arg).activityContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SigningCertificateInfo signingCertificateInfoV = AppSecrets.getSigningCertificateInfo();
                String string = signingCertificateInfoV.decryptString(signingCertificateInfoV.encodedList21.get(signingCertificateInfoV.getVersionCode()));
                // getClass only dereferences configManager, so a null manager fails with
                // NullPointerException before anything is launched.
                configManager.getClass();
                CoroutineLauncher.launch(configManager.scope, null, null, new V2RayConfigUpdateJob(configManager, applicationContext, str, string, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
