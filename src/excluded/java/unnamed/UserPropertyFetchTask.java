/*
 * Runnable that fetches user properties from a remote service into a shared AtomicReference while
 * holding that reference's monitor, then notifies it so a thread waiting on the same object can
 * read the result. A missing connection or a remote error is logged and yields an empty list
 * rather than leaving the reference unset.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyFetchTask implements Runnable {
    /**
     * Doubles as the lock and wait object; waiters must synchronize on it to receive the notify.
     */
    public final AtomicReference result;
    public final String origin;
    public final String prefix;
    public final WorkRecord record;
    public final boolean includeInternal;
    public final EventService service;

    public UserPropertyFetchTask(EventService service, AtomicReference result, String origin, String prefix, WorkRecord record, boolean includeInternal) {
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
        this.record = record;
        this.includeInternal = includeInternal;
        this.service = service;
    }

    @Override
    public final void run() {
        synchronized(this.result) {
            try {
                IRemoteChatService remoteService = this.service.remoteService;
                // With no bound service, the empty list is stored and the finally block still
                // wakes waiters.
                if (remoteService == null) {
                    this.service.getMonitor().errorLog.report("(legacy) Failed to get user properties; not connected to service", (Object)null, this.origin, this.prefix);
                    this.result.set(Collections.emptyList());
                    return;
                }

                if (TextUtils.isEmpty((CharSequence)null)) {
                    this.result.set(remoteService.getUserProperties(this.origin, this.prefix, this.includeInternal, this.record));
                } else {
                    this.result.set(remoteService.getUserPropertiesForApp((String)null, this.origin, this.prefix, this.includeInternal));
                }

                // Reached only after a successful remote call.
                this.service.markServiceUsed();
            } catch (RemoteException e) {
                this.service.getMonitor().errorLog.report("(legacy) Failed to get user properties; remote exception", (Object)null, this.origin, e);
                this.result.set(Collections.emptyList());
                return;
            } finally {
                // Runs on every exit, early returns included; notify requires holding the result's
                // monitor, which the enclosing synchronized block provides.
                this.result.notify();
            }

        }
    }
}
