/*
 * Runnable whose run dispatches on kind. Kind 0 starts a SwipeDismissHolder's animate-in. Kind 1
 * finishes binding a ServiceConnector to a received IBinder. Any other kind sends a WorkRecord's
 * consent settings to an EventService's remote service. The secondary constructor builds the last
 * case.
 */
package unnamed

import android.os.IBinder
import android.os.RemoteException
import android.view.View

class DeferredAction6 : Runnable {
    val kind: Int
    val target: Any
    val argument: Any?

    constructor(target: Any, kind: Int, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * The record becomes target and the worker becomes argument, and kind is fixed at 2, so run
     * takes the else branch.
     */
    constructor(worker: EventService, record: WorkRecord) : this(record, 2, worker)

    override fun run() {
        when (this.kind) {
            0 -> {
                val animateIn = this.target as View
                val width = animateIn.width
                val height = animateIn.height
                val animateIn2 = this.argument as SwipeDismissHolder
                SwipeDismissHolder.animateIn(animateIn2)
            }
            1 -> {
                val serviceConnector = this.target as ServiceConnector
                val iBinder = this.argument as IBinder?
                synchronized(serviceConnector) {
                    // A null binder fails the connector with code 0 and leaves its service and
                    // state unchanged.
                    if (iBinder == null) {
                        serviceConnector.fail(0, "Null service connection")
                    } else {
                        try {
                            // If wrapping the binder throws, the connector fails and run returns
                            // before state is set or any follow-up task is queued.
                            serviceConnector.service = RemoteServiceProxy(iBinder)
                        } catch (e: RemoteException) {
                            serviceConnector.fail(0, e.message)
                            return
                        }
                        // State becomes 2 only after the service is assigned, still inside the
                        // lock, and only then is a kind-1 TaskRunner4 handed to the owner's
                        // executor.
                        serviceConnector.state = 2
                        serviceConnector.owner.executor.execute(TaskRunner4(1, serviceConnector))
                    }
                }
            }
            else -> {
                val worker2 = this.target as WorkRecord
                val eventService = this.argument as EventService
                val remote = eventService.remoteService
                // Without a remote service, the error is only reported and no call is attempted.
                if (remote == null) {
                    eventService.logger().errorLog.report("Failed to send consent settings to service")
                } else {
                    try {
                        remote.updateConsent(worker2)
                        // Runs only when updateConsent returned without throwing. A
                        // RemoteException skips it and is reported instead.
                        eventService.afterRemoteCall()
                    } catch (e2: RemoteException) {
                        eventService.logger().errorLog.reportException(e2, "Failed to send consent settings to the service")
                    }
                }
            }
        }
    }

}
