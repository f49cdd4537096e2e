/*
 * Calls fetchFileData on the service's remote binder with the event and name. If that call
 * returns, it calls recordSuccess. It then hands the bytes, or null when there is no binder or a
 * RemoteException occurs, to the callback through the service's result dispatcher.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Sends an event to the remote service and hands the returned bytes to the callback.
 */
public final class ServiceEventTask implements Runnable {
    public final EventPayload event;
    public final String name;
    public final ResultCallback7 callback;
    public final EventService service;

    public ServiceEventTask(EventService service,
                     EventPayload event,
                     String name,
                     ResultCallback7 callback) {
        this.event = event;
        this.name = name;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        byte[] result = null;
        try {
            IRemoteChatService remoteService = service.remoteService;
            if (remoteService == null) {
                service.logger().warning.log("Discarding data. Failed to send event to service to bundle");
                // Returning here still runs the finally block, so the callback receives null.
                return;
            }
            result = remoteService.fetchFileData(event, name);
            service.recordSuccess();
        } catch (RemoteException e) {
            service.logger().warning.error(e, "Failed to send event to the service to bundle");
        } finally {
            // Runs on every exit from the try block, including runtime exceptions, so the callback
            // is dispatched once per run.
            service.resultDispatcher().dispatch(callback, result);
        }

    }
}
