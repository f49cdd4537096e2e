/*
 * A Runnable whose mode chooses one of three jobs on owner and argument. Mode 0 starts constraint
 * tracking for a work id on a ConstraintScheduler. Mode 1 replaces the current session id in an
 * analytics host's store and resets the store when the id changes. Any other mode asks a remote
 * chat service to reset data. The no-argument constructor picks mode 1 but leaves owner and
 * argument null, so they must be assigned before run().
 */
package unnamed;

import android.os.RemoteException;

public final class ModeDispatchRunnable implements Runnable {
    public final int mode;
    public Object owner;
    public Object argument;

    public ModeDispatchRunnable() {
        this.mode = 1;
    }

    public ModeDispatchRunnable(Object owner, int mode, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WorkProcessor loggingState = ((ConstraintScheduler) this.owner).environment.processor;
                Object object = this.argument;
                String workSpecId = (String) object;
                // Only the lookup runs under the processor's lock; the work object it finds is
                // then used outside that lock.
                Object obj = loggingState.lock;
                ScheduledWork workSpec = null;
                synchronized (obj) {
                    WorkHolder wrapper = loggingState.findWork(workSpecId);
                    if (wrapper != null) {
                        workSpec = wrapper.work;
                    }
                }
                // Work that is missing, or that has no constraints, is dropped without any
                // tracking.
                if (workSpec != null) {
                    if (workSpec.hasConstraints()) {
                        Object object2 = ((ConstraintScheduler) this.owner).lock;
                        // Both maps are updated together under the scheduler's lock, each keyed by
                        // SerializationExceptions.copy(workSpec). The scheduler passes itself to
                        // startTracking, together with its executor's dispatcher.
                        synchronized (object2) {
                            ((ConstraintScheduler) this.owner).trackedWork.put(SerializationExceptions.copy(workSpec), workSpec);
                            ConstraintScheduler scheduler = (ConstraintScheduler) this.owner;
                            TrackingJob tracker = ConstraintsTracker.startTracking(scheduler.constraintTracker, workSpec, scheduler.executor.dispatcher(), (ConstraintScheduler) this.owner);
                            ((ConstraintScheduler) this.owner).trackingJobs.put(SerializationExceptions.copy(workSpec), tracker);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ConnectionHolder connectionHolder = (ConnectionHolder) ((AnalyticsEventSink) this.owner).host;
                SessionStore store = connectionHolder.sessionStore();
                String str = store.currentId;
                Object object3 = this.argument;
                String str2 = (String) object3;
                // A reset happens only when a previous id existed and differs from the new one.
                // Example: going from "a" to "b" resets the store, going from null to "a" does
                // not, and going from "a" to null also resets it.
                boolean z = str != null && !str.equals(str2);
                store.currentId = str2;
                if (z) {
                    connectionHolder.sessionStore().reset();
                    return;
                }
                return;
            default:
                Object object4 = this.argument;
                WorkRecord bundle = (WorkRecord) object4;
                ServiceContext context = (ServiceContext) this.owner;
                IRemoteChatService iCompatibleChatService = context.service;
                // With no bound service, the error is logged and onServiceCallFinished is skipped.
                // After any call, whether it succeeds or fails with RemoteException,
                // onServiceCallFinished runs.
                if (iCompatibleChatService == null) {
                    context.logger().error.logMessage("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    iCompatibleChatService.resetData(bundle);
                } catch (RemoteException e) {
                    context.logger().error.logWithCause(e, "Failed to reset data on the service: remote exception");
                }
                context.onServiceCallFinished();
                return;
        }
    }
}
