/*
 * Handles the outcome of an update availability check for an in-app update reducer, using the
 * parameters and state captured at construction. A non-failure value is read as a status.
 * Available hands an update action to a callback on the remote config load task, and Ready either
 * finishes the update or starts listening for install state when the reducer reports a download.
 * Unknown does nothing, and any other status throws. Any exception carried by the outcome is then
 * logged.
 */
package unnamed;

// Waits: built only by the pending InAppUpdateReducer (nothing sends its CheckUpdateAvailability); ComponentBundle's
// activity/listener form, State3 reads, UpdateCheckStatus, UpdateCheckAction, LifecycleRequestPair, RemoteConfigSource,
// InstallStateListener, UpdateManager are in no file.

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class UpdateCheckResultHandler implements OneArgFunction {
    public final InAppUpdateReducer this$0;
    public final ComponentBundle $params;
    public final State3 $state;

    public UpdateCheckResultHandler(
            InAppUpdateReducer inAppUpdateReducer, ComponentBundle componentBundle, State3 state3) {
        this.this$0 = inAppUpdateReducer;
        this.$params = componentBundle;
        this.$state = state3;
    }

    @Override
    public final Object invoke(Object obj) {
        Outcome outcome = (Outcome) obj;
        Object value = outcome.value;
        // The status branch does not return, so the logging check below also runs after it unless
        // a branch throws.
        if (!(value instanceof Outcome.Failure)) {
            UpdateCheckStatus updateCheckStatus = (UpdateCheckStatus) value;
            InAppUpdateReducer inAppUpdateReducer = this.this$0;
            ComponentBundle componentBundle = this.$params;
            State3 state3 = this.$state;
            if (updateCheckStatus instanceof UpdateCheckStatus.Available) {
                UpdateCheckStatus.Available available = (UpdateCheckStatus.Available) updateCheckStatus;
                NullChecks.checkNotNull(available, "status");
                NullChecks.checkNotNull(componentBundle, "checkVersionParams");
                NullChecks.checkNotNull(state3, "state");
                UpdateCheckAction updateCheckAction =
                        new UpdateCheckAction(inAppUpdateReducer, available, componentBundle, state3);
                LifecycleRequestPair lifecycleRequestPair = inAppUpdateReducer.requestPair;
                RemoteConfigSource remoteConfigSource =
                        (RemoteConfigSource) ((ValueState) lifecycleRequestPair.remoteConfig.current).getValue();
                // Remote config must already be loaded into the request pair's state; otherwise
                // IllegalArgumentException propagates out of invoke.
                if (remoteConfigSource == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                PendingTask<Boolean> loadTask = remoteConfigSource.load();
                ActionHandler11 actionHandler = new ActionHandler11(lifecycleRequestPair, 4, updateCheckAction);
                // The update action is wrapped in ActionHandler11 and attached to the config load
                // task through CctUploader, rather than run now.
                loadTask.addCallback(new CctUploader(actionHandler));
            } else if (updateCheckStatus instanceof UpdateCheckStatus.Ready) {
                UpdateCheckStatus.Ready ready = (UpdateCheckStatus.Ready) updateCheckStatus;
                // A Ready status is ignored unless the reducer reports a download for the captured
                // state.
                if (inAppUpdateReducer.isDownloaded(state3)) {
                    if (ready.installed) {
                        inAppUpdateReducer.finishUpdate(componentBundle.listener);
                    } else {
                        Response response =
                                new Response(componentBundle.activity, inAppUpdateReducer, componentBundle.listener, 0);
                        // The flow controller is reset before the new install listener is
                        // registered and stored, so the stored listener is the one just
                        // registered.
                        inAppUpdateReducer.flowController.reset();
                        InstallStateListener installStateListener =
                                new InstallStateListener(new LambdaDispatcher3(9, response));
                        ((UpdateManager) inAppUpdateReducer.flowController.updateManager.getValue())
                                .registerListener(installStateListener);
                        inAppUpdateReducer.flowController.installListener = installStateListener;
                    }
                }
            } else if (!(updateCheckStatus instanceof UpdateCheckStatus.Unknown)) {
                // Reached only by a status type other than Available, Ready and Unknown.
                throw new NoWhenBranchMatchedException();
            }
        }
        // The exception is logged rather than rethrown, so a failed check still ends with Unit.
        Throwable exceptionOrNull = Outcome.exceptionOrNull(outcome.value);
        if (exceptionOrNull != null) {
            Logger.INSTANCE.error(exceptionOrNull, "Failed to check update availability");
        }
        return Unit.INSTANCE;
    }
}
