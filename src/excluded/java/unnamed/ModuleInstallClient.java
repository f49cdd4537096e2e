/*
 * Binder-backed client for the Google Play services module install service. It supplies its base
 * class with the service descriptor, the start action, a minimum version, the required features
 * and a secure-service flag. asInterface turns the bound IBinder into a proxy, and the constructor
 * hands every argument to VG0 unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallClient extends VG0 {
    @Override
    public final int getMinimumVersion() {
        return 17895000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        ModuleInstallProxy moduleInstallProxy;
        // A null binder yields a null interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        // A same-process binder returns its local object; it is reused when it is already a
        // ModuleInstallProxy, otherwise the binder is wrapped in a new proxy.
        if (queryLocalInterface instanceof ModuleInstallProxy) {
            moduleInstallProxy = (ModuleInstallProxy) queryLocalInterface;
        } else {
            moduleInstallProxy = new ModuleInstallProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        }
        return moduleInstallProxy;
    }

    @Override
    public final ResultRecord[] getRequiredFeatures() {
        return RequiredFeatures.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor string used in asInterface.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean isSecureService() {
        return true;
    }

    public ModuleInstallClient(Context context, Looper looper, int i, DN clientSettings, rV connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
