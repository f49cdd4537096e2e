/*
 * Client-side binder proxy that writes event-handler calls into Parcels and sends them through the
 * base class's transaction helpers.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BinderProxy4 implements RemoteEventService {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 1);
    }

    @Override
    public final int getInterfaceVersion() throws RemoteException {
        // Transaction code 2 returns the interface version; the int is read before recycle(),
        // because a recycled Parcel must not be read.
        Parcel reply = this.transactForReply(this.obtainRequest(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void notifyEvent(long timestamp, Bundle bundle, String origin, String name) throws RemoteException {
        // Arguments are written as origin, name, bundle, timestamp, which differs from the
        // parameter order; the receiving side must read them in this same order.
        Parcel request = this.obtainRequest();
        request.writeString(origin);
        request.writeString(name);
        ParcelWriter.writeParcelable(request, bundle);
        request.writeLong(timestamp);
        // Transaction code 1 is sent without waiting for a reply.
        this.transactNoReply(request, 1);
    }
}
