/*
 * A task call tied to one ListenerKey that looks up that key's RegistrationRecord in a
 * ClientEntry's registrations. isRegistered and getPackets only read the record. doExecute removes
 * it, hands the client and the CompletionSource to the record's unregister consumer, and clears
 * the registration's listener and registration fields. When no record exists, doExecute instead
 * completes the source with FALSE.
 */
package unnamed;

import android.os.RemoteException;

public final class ResponseHandler2 extends CompletionTaskCall {
    public final ListenerRegistration2.ListenerKey requestKey;

    public ResponseHandler2(ListenerRegistration2.ListenerKey listenerKey, CompletionSource completionSource) {
        super(4, completionSource);
        this.requestKey = listenerKey;
    }

    @Override
    public final boolean isRegistered(ClientEntry clientEntry) {
        RegistrationRecord registrationRecord = (RegistrationRecord) clientEntry.registrations.get(this.requestKey);
        // False both when the key has no record and when its info has no listener.
        return registrationRecord != null && registrationRecord.info.hasListener;
    }

    @Override
    public final void onStateChanged(PendingResultRegistry pendingResultRegistry, boolean z) {
    }

    @Override
    public final ResultRecord[] getPackets(ClientEntry clientEntry) {
        RegistrationRecord registrationRecord = (RegistrationRecord) clientEntry.registrations.get(this.requestKey);
        if (registrationRecord == null) {
            return null;
        }
        return registrationRecord.info.features;
    }

    @Override
    public final void doExecute(ClientEntry clientEntry) throws RemoteException {
        ListenerRegistration2 registration;
        RegistrationRecord registrationRecord;
        // Removed first, so a repeated doExecute for the same key finds nothing and completes with
        // FALSE.
        registrationRecord = (RegistrationRecord) clientEntry.registrations.remove(this.requestKey);
        CompletionSource completionSource = this.completionSource;
        if (registrationRecord != null) {
            registrationRecord.unregister.method.consumer.accept(clientEntry.client, completionSource);
            // Detach the listener so the registration no longer holds it.
            registration = registrationRecord.info.registration;
            registration.listener = null;
            registration.registration = null;
        } else {
            completionSource.setRaw(Boolean.FALSE);
        }
    }
}
