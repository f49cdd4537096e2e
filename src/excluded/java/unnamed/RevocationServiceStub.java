/*
 * A binder stub created under the revocation service interface descriptor, holding the bound
 * service that is used for caller checks.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.auth.api.signin.RevocationBoundService;

public final class RevocationServiceStub extends BinderStub {
    public final RevocationBoundService service;

    public RevocationServiceStub(RevocationBoundService revocationBoundService) {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
        this.service = revocationBoundService;
    }

    // Rejects binder calls that do not come from Google Play services.
    public final void enforceGooglePlayCaller() {
        // Checks the UID of the current binder transaction against the service; a failed check
        // throws SecurityException naming that UID.
        if (!UidVerifier.isPlayServicesUid(this.service, Binder.getCallingUid())) {
            throw new SecurityException(StringUtil.wrapNumber(Binder.getCallingUid(), "Calling UID ", " is not Google Play services."));
        }
    }
}
