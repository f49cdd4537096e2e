/*
 * Client-side binder proxy for a remote capture service. Every method follows the same pattern:
 * obtain a request parcel, write the arguments in a fixed order, send it with a transaction code,
 * then turn the strong binder in the reply into a BinderHolder. The write order and the codes must
 * match what the receiving side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends BinderProxy2 {
    /**
     * Same layout as requestCapture, with sessionParams written after the image format, sent with
     * code 8.
     */
    public BinderHolder requestCaptureWithMetadata(final RequestParams request, final String cameraId, final int imageFormat, final RequestParams sessionParams) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeParcelable(data, request);
        data.writeString(cameraId);
        data.writeInt(imageFormat);
        ParcelWriter.writeParcelable(data, sessionParams);
        Parcel reply = this.transact(data, 8);
        // The reply is read before recycle, because a recycled Parcel must not be used again.
        BinderHolder result = BinderHolder.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return result;
    }

    public BinderHolder requestCapture(
        final RequestParams request, final String cameraId, final int imageFormat) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeParcelable(data, request);
        data.writeString(cameraId);
        data.writeInt(imageFormat);
        Parcel reply = this.transact(data, 4);
        BinderHolder result = BinderHolder.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return result;
    }

    /**
     * Same argument layout as requestCapture, but sent with code 2.
     */
    public BinderHolder requestRecord(final RequestParams request, final String cameraId, final int imageFormat) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeParcelable(data, request);
        data.writeString(cameraId);
        data.writeInt(imageFormat);
        Parcel reply = this.transact(data, 2);
        BinderHolder result = BinderHolder.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public BinderHolder requestTimedCapture(
        final RequestParams request,
        final String cameraId,
        final boolean isLowPriority,
        final long timeMs) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeParcelable(data, request);
        data.writeString(cameraId);
        // The boolean is written as an int, 1 or 0, followed by the time as a long.
        data.writeInt(isLowPriority? 1:0);
        data.writeLong(timeMs);
        Parcel reply = this.transact(data, 7);
        BinderHolder result = BinderHolder.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return result;
    }


    public ServiceProxy(IBinder iBinder, String serviceId) {
        super(iBinder, serviceId);
    }
}
