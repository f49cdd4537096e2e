/*
 * Client-side Binder proxy for a maps factory service. Every method fills a parcel from
 * obtainParcel in a fixed order that the receiving side must read back in the same order, then
 * sends it with a numeric transaction code. Methods returning nothing use transactOneway and wait
 * for no reply. The rest use transactAndRead, read the result from the reply parcel and recycle
 * that parcel before returning. Returned binders are first checked with queryLocalInterface, so an
 * object living in the same process is used directly, and only a remote one is wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFactoryProxy extends MapDelegateStub implements MapService {
    @Override // unnamed.MapService
    public final void initializeWithVersion(RemoteObjectWrapper objectWrapper) throws RemoteException {
        // The wrapper is written first and a fixed integer second, and the receiver reads them in
        // that order.
        Parcel parcel = obtainParcel();
        ParcelHelper.writeNullableBinder(parcel, objectWrapper);
        parcel.writeInt(19000000);
        transactOneway(parcel, 6);
    }

    @Override // unnamed.MapService
    public final void initializeWithValue(RemoteObjectWrapper objectWrapper, int i) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeNullableBinder(parcel, objectWrapper);
        parcel.writeInt(i);
        transactOneway(parcel, 10);
    }

    @Override // unnamed.MapService
    public final LifecycleService newMapViewDelegate(RemoteObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeNullableBinder(parcel, objectWrapper);
        ParcelHelper.writeParcelable(parcel, googleMapOptions);
        // Transaction code 3 carries the wrapper and the options and returns a binder in its
        // reply.
        Parcel parcelTransactAndRead = transactAndRead(parcel, 3);
        IBinder strongBinder = parcelTransactAndRead.readStrongBinder();
        LifecycleService lifeCycleService = null;
        // A null binder in the reply makes this method return null rather than a proxy.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            // If the binder is local and already implements LifecycleService it is cast and
            // returned; otherwise calls go across the Binder through RemoteLifecycleProxy.
            lifeCycleService = iInterfaceQueryLocalInterface instanceof LifecycleService ? (LifecycleService) iInterfaceQueryLocalInterface : new RemoteLifecycleProxy(strongBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
        }
        // The binder is read before recycling, because the parcel must not be used after recycle.
        parcelTransactAndRead.recycle();
        return lifeCycleService;
    }

    @Override // unnamed.MapService
    public final CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException {
        // Sends an empty request parcel with code 4; the reply is handled like code 3, with a
        // local object cast directly and a remote one wrapped.
        Parcel parcelTransactAndRead = transactAndRead(obtainParcel(), 4);
        IBinder strongBinder = parcelTransactAndRead.readStrongBinder();
        CameraUpdateFactoryDelegate cameraUpdateFactoryDelegate = null;
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            cameraUpdateFactoryDelegate = iInterfaceQueryLocalInterface instanceof CameraUpdateFactoryDelegate ? (CameraUpdateFactoryDelegate) iInterfaceQueryLocalInterface : new CameraUpdateFactoryProxy(strongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }
        parcelTransactAndRead.recycle();
        return cameraUpdateFactoryDelegate;
    }

    @Override // unnamed.MapService
    public final BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException {
        // Code 5 follows the same read, check, wrap and recycle steps, giving null when the reply
        // holds no binder.
        Parcel parcelTransactAndRead = transactAndRead(obtainParcel(), 5);
        IBinder strongBinder = parcelTransactAndRead.readStrongBinder();
        int stubCode = BitmapDescriptorStub.CODE;
        BitmapDescriptorFactoryDelegate bitmapDescriptorFactoryDelegate = null;
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            bitmapDescriptorFactoryDelegate = iInterfaceQueryLocalInterface instanceof BitmapDescriptorFactoryDelegate ? (BitmapDescriptorFactoryDelegate) iInterfaceQueryLocalInterface : new BitmapDescriptorFactoryProxy(strongBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        }
        parcelTransactAndRead.recycle();
        return bitmapDescriptorFactoryDelegate;
    }

    @Override // unnamed.MapService
    public final int queryIntValue() throws RemoteException {
        Parcel parcelTransactAndRead = transactAndRead(obtainParcel(), 9);
        // The int is copied out before the reply parcel is recycled.
        int i = parcelTransactAndRead.readInt();
        parcelTransactAndRead.recycle();
        return i;
    }

    @Override // unnamed.MapService
    public final void initialize(RemoteObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeNullableBinder(parcel, objectWrapper);
        // One-way call with code 11 that carries only the wrapper, unlike codes 6 and 10, which
        // add an integer after it.
        transactOneway(parcel, 11);
    }

    public MapFactoryProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
