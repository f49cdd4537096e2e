/*
 * Runs one of three actions chosen by type, with first and second as the objects for that action.
 * Type 0 replays lifecycle callbacks on a handler up to a recorded state. Type 1 has a service
 * handler's owner prepare and then process a work record. Any other type tells a remote chat
 * service to disconnect the record.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class DispatchRunnable4 implements java.lang.Runnable {
    public final int type;
    public final java.lang.Object first;
    public final java.lang.Object second;

    public DispatchRunnable4(java.lang.Object obj, int i, java.lang.Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        java.lang.Object obj = this.second;
        java.lang.Object obj2 = this.first;
        switch (i) {
            case 0:
                ConnectionState3 state = (ConnectionState3) obj2;
                int i2 = state.lifecycleState;
                PendingConnectionHandler handler = (PendingConnectionHandler) obj;
                // Callbacks are cumulative: a state of 3 calls onCreate, onStart and onResume, and
                // a state of 4 adds onStop.
                if (i2 > 0) {
                    Bundle bundle = state.savedState;
                    // Only the nested bundle under this key is passed on; a missing saved state
                    // passes null.
                    handler.onCreate(bundle != null ? bundle.getBundle("ConnectionlessLifecycleHelper") : null);
                }
                if (state.lifecycleState >= 2) {
                    handler.onStart();
                }
                if (state.lifecycleState >= 3) {
                    handler.onResume();
                }
                if (state.lifecycleState >= 4) {
                    handler.onStop();
                    return;
                }
                return;
            case 1:
                ServiceHandler serviceHandler = (ServiceHandler) obj2;
                serviceHandler.owner.prepare();
                serviceHandler.owner.process((WorkRecord) obj);
                return;
            default:
                WorkRecord record = (WorkRecord) obj;
                EventService service = (EventService) obj2;
                IRemoteChatService iRemoteChatService = service.remoteService;
                // A missing remote connection only logs a warning; nothing is queued or retried.
                if (iRemoteChatService == null) {
                    service.getLogger().warning.log("Failed to send app backgrounded");
                    return;
                }
                try {
                    iRemoteChatService.disconnect(record);
                    // afterServiceCall runs only after a successful disconnect, not when the call
                    // throws.
                    service.afterServiceCall();
                    return;
                } catch (RemoteException e) {
                    service.getLogger().error.logError(e, "Failed to send app backgrounded to the service");
                    return;
                }
        }
    }
}
