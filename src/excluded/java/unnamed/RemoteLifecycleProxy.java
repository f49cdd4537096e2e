/*
 * Client-side binder proxy that forwards lifecycle and setup calls to a remote object, each as a
 * transaction with its own numeric code. Every method but getController sends its parcel and
 * recycles it without reading a reply; getController reads a binder from the reply and wraps it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteLifecycleProxy extends RemoteProxyBase implements LifecycleService {
    @Override
    public final BinderHolder getController() throws RemoteException {
        // The codes must match the remote side's dispatch, so renumbering one here would invoke a
        // different remote method.
        Parcel parcel = transactWithReply(obtainParcel(), 8);
        BinderHolder binderHolder = BinderHolder.Stub.asInterface(parcel.readStrongBinder());
        // The binder is read before the reply parcel is recycled, because the parcel can't be read
        // afterwards.
        parcel.recycle();
        return binderHolder;
    }

    @Override
    public final void setCallback(OnMapReadyCallbackStub callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeNullableBinder(parcel, callback);
        transactAndRecycle(parcel, 9);
    }

    @Override
    public final void onStop() throws RemoteException {
        transactAndRecycle(obtainParcel(), 13);
    }

    @Override
    public final void onPause() throws RemoteException {
        transactAndRecycle(obtainParcel(), 4);
    }

    @Override
    public final void onResume() throws RemoteException {
        transactAndRecycle(obtainParcel(), 3);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactAndRecycle(obtainParcel(), 12);
    }

    @Override
    public final void onCreate() throws RemoteException {
        transactAndRecycle(obtainParcel(), 5);
    }

    @Override
    public final void restoreState(Bundle savedState) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, savedState);
        transactAndRecycle(parcel, 2);
    }

    public RemoteLifecycleProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
