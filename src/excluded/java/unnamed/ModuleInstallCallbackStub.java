/*
 * A callback stub bound to the module install callbacks interface descriptor. Each result it
 * receives is passed, together with its status and the held completer, to MiscUtils2.completeTask.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ModuleInstallCallbackStub extends ModuleInstallCallbacksBase {
    public final pH2 completer;

    public ModuleInstallCallbackStub(pH2 completer) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        this.completer = completer;
    }

    @Override
    public final void onResult(Status status, ParcelableCode result) {
        MiscUtils2.completeTask(status, result, this.completer);
    }
}
