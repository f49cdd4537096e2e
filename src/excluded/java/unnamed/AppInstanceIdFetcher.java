/*
 * Fetches an app instance id through the remote service while holding the shared reference's
 * monitor, then wakes one thread waiting on that reference. If analytics storage consent allows
 * it, the token returned for the request goes into the reference. When that token is non-null it
 * is also saved to identity and settings before onIdFetched runs. Without consent, all three are
 * cleared. A null remote or a RemoteException leaves the reference as it was, but the finally
 * block still wakes the waiter.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    public final AtomicReference reference;
    public final WorkRecord request;
    public final EventService service;

    public AppInstanceIdFetcher(EventService eventService, AtomicReference atomicReference, WorkRecord workRecord) {
        this.reference = atomicReference;
        this.request = workRecord;
        this.service = eventService;
    }

    @Override
    public final void run() {
        synchronized (this.reference) {
            try {
                if (this.service.settings().consent().allows(ConsentState.Kind.ANALYTICS_STORAGE)) {
                    EventService service = this.service;
                    IRemoteChatService remote = service.remote;
                    if (remote == null) {
                        service.log().error.log("Failed to get app instance id");
                    } else {
                        this.reference.set(remote.getToken(this.request));
                        String value = (String) this.reference.get();
                        if (value != null) {
                            this.service.identity().setAppInstanceId(value);
                            this.service.settings().appInstanceId.set(value);
                        }
                        this.service.onIdFetched();
                    }
                } else {
                    this.service.log().debug.log("Analytics storage consent denied; will not get app instance id");
                    this.service.identity().setAppInstanceId(null);
                    this.service.settings().appInstanceId.set(null);
                    this.reference.set(null);
                }
            } catch (RemoteException e) {
                this.service.log().error.logWithCause(e, "Failed to get app instance id");
            } finally {
                // notify needs the monitor taken by the synchronized block above; called outside
                // it, it would throw IllegalMonitorStateException.
                this.reference.notify();
            }
        }
    }
}
