/*
 * Client-side binder proxy that turns each interface call into a transaction on a remote service.
 * Every method obtains a data parcel from the base class, writes its arguments in a fixed order
 * and sends them with a numeric transaction code. Methods with results use transactWithReply, read
 * the reply and then recycle it; the others use transactNoReply and read nothing. The write order
 * and code of each method must match what the remote side reads, so neither can change on one side
 * alone.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxy4 implements IRemoteChatService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string identifies the remote interface; the meaning of the trailing 1 is
        // defined by BinderProxy4.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final List fetchFromBundle(Bundle bundle, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        // The work record is written before the bundle, the reverse of the parameter order.
        JsonParcelUtils.writeParcelable(data, workRecord);
        JsonParcelUtils.writeParcelable(data, bundle);
        Parcel reply = transactWithReply(data, 24);
        // The reply is read fully into a list before recycle, since the parcel must not be read
        // after recycling.
        ArrayList createTypedArrayList = reply.createTypedArrayList(StringLongIntParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] fetchFileData(EventPayload eventPayload, String str) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, eventPayload);
        data.writeString(str);
        Parcel reply = transactWithReply(data, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void syncRecord(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        // No reply is read here, nor in the other methods that use transactNoReply.
        transactNoReply(data, 20);
    }

    @Override
    public final void flushRecord(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 26);
    }

    @Override
    public final void restoreRecord(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 6);
    }

    @Override
    public final void logEvent(EventPayload eventPayload, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, eventPayload);
        JsonParcelUtils.writeParcelable(data, workRecord);
        // Payload first, work record second; the remote side reads them in that order.
        transactNoReply(data, 1);
    }

    @Override
    public final void refreshRecord(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 25);
    }

    @Override
    public final void resetState(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 18);
    }

    @Override
    public final void sendMessage(ParcelableData2 parcelableData2, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, parcelableData2);
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 12);
    }

    @Override
    public final void cancelRequest(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 27);
    }

    @Override
    public final String getToken(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        Parcel reply = transactWithReply(data, 11);
        // The reply holds a single string; a null written by the remote side comes back as null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void editMessage(AttributeParcel attributeParcel, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        // As in logEvent, the item goes before the work record.
        JsonParcelUtils.writeParcelable(data, attributeParcel);
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 2);
    }

    @Override
    public final void registerRecord(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 4);
    }

    @Override
    public final List<AttributeParcel> queryChannels(String str, String str2, boolean z, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader loader = JsonParcelUtils.CLASS_LOADER;
        // The boolean travels as an int, 1 for true and 0 for false, placed after the two strings
        // and before the work record.
        data.writeInt(z ? 1 : 0);
        JsonParcelUtils.writeParcelable(data, workRecord);
        Parcel reply = transactWithReply(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(AttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void updateSettings(Bundle bundle, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, bundle);
        JsonParcelUtils.writeParcelable(data, workRecord);
        transactNoReply(data, 19);
    }

    @Override
    public final StatusParcel getStatus(WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        JsonParcelUtils.writeParcelable(data, workRecord);
        Parcel reply = transactWithReply(data, 21);
        // The status is read through JsonParcelUtils with StatusParcel.CREATOR before the reply is
        // recycled.
        StatusParcel status = (StatusParcel) JsonParcelUtils.readParcelable(reply, StatusParcel.CREATOR);
        reply.recycle();
        return status;
    }

    @Override
    public final void setLastSeen(String str, String str2, long j, String str3) throws RemoteException {
        Parcel data = obtainData();
        // The long goes first, ahead of the three strings, unlike the parameter order.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transactNoReply(data, 10);
    }

    @Override
    public final List<AttributeParcel> loadMessages(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader loader = JsonParcelUtils.CLASS_LOADER;
        // The flag uses the same 1 or 0 encoding as in queryChannels, but here it is the last
        // value and no work record follows.
        data.writeInt(z ? 1 : 0);
        Parcel reply = transactWithReply(data, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(AttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ParcelableData2> listUsers(String str, String str2, WorkRecord workRecord) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        // Both strings come before the work record; the reply is a typed list of ParcelableData2.
        JsonParcelUtils.writeParcelable(data, workRecord);
        Parcel reply = transactWithReply(data, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableData2.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ParcelableData2> listAllUsers(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ParcelableData2.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
