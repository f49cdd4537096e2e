/*
 * Client-side binder proxy for the map delegate interface. Each method builds a request parcel
 * with obtainRequest, writes its arguments in a fixed order and sends it under a numeric
 * transaction code. Setters and listener registrations go through transactNoReply and read nothing
 * back. Queries go through transactForReply, read their result from the reply, then recycle it. A
 * returned binder becomes a typed delegate: an in-process object found by queryLocalInterface is
 * used directly, other binders are wrapped in a proxy for the same descriptor, and a null binder
 * gives null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public final class MapDelegateProxy extends MapDelegateStub implements IMapViewDelegate {
    @Override
    public final void setOnCameraMoveListener(OnCameraMoveStartedStub onCameraMoveStartedStub) throws RemoteException {
        // Only the listener's binder goes into the request, so the remote reader for code 96 must
        // expect exactly one binder.
        Parcel data = obtainRequest();
        ParcelUtils.writeNullableBinder(data, onCameraMoveStartedStub);
        transactNoReply(data, 96);
    }

    @Override
    public final void setOnMarkerClickListener(MarkerClickStub markerClickStub) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeNullableBinder(data, markerClickStub);
        transactNoReply(data, 30);
    }

    @Override
    public final void setOnCameraChangeListener(BinderHolder binderHolder) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeNullableBinder(data, binderHolder);
        // Code 4 carries the BinderHolder's binder; the same holder type is also the first
        // argument of animateCamera.
        transactNoReply(data, 4);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        UiSettingsDelegate uiSettingsDelegate;
        // The request has no arguments; the reply starts with the delegate's binder, which must be
        // read before the reply is recycled.
        Parcel reply = transactForReply(obtainRequest(), 25);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            uiSettingsDelegate = null;
        } else {
            // For a service in this process, queryLocalInterface returns the real object and no
            // proxy round trip happens; across processes it returns null and the else branch wraps
            // the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof UiSettingsDelegate) {
                uiSettingsDelegate = (UiSettingsDelegate) queryLocalInterface;
            } else {
                uiSettingsDelegate = new UiSettingsProxy(readStrongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
            }
        }
        // Recycling returns the reply to the Parcel pool; the result keeps only the binder, so it
        // stays usable afterwards.
        reply.recycle();
        return uiSettingsDelegate;
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel data = obtainRequest();
        // Edges go in left, top, right, bottom order, which the reader for code 39 must follow;
        // setPadding(0, 100, 0, 50) writes 0, 100, 0, 50.
        data.writeInt(left);
        data.writeInt(top);
        data.writeInt(right);
        data.writeInt(bottom);
        transactNoReply(data, 39);
    }

    @Override
    public final void setOnMapClickListener(MarkerClickListener markerClickListener) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeNullableBinder(data, markerClickListener);
        transactNoReply(data, 99);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel reply = transactForReply(obtainRequest(), 1);
        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
        ClassLoader classLoader = ParcelUtils.classLoader;
        // a leading zero marks a null parcelable
        CameraPosition cameraPosition = (CameraPosition) (reply.readInt() == 0 ? null
                : (Parcelable) creator.createFromParcel(reply));
        // The position is fully built before recycling, so the returned object does not depend on
        // the reply parcel.
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final CircleDelegate addMarker(MapMarkerOptionsParcel mapMarkerOptionsParcel) throws RemoteException {
        CircleDelegate circleDelegate;
        Parcel data = obtainRequest();
        // The options are written through ParcelUtils.writeParcelable; the reply's binder is
        // matched against the ICircleDelegate descriptor and wrapped in CircleProxy when it is
        // remote.
        ParcelUtils.writeParcelable(data, mapMarkerOptionsParcel);
        Parcel reply = transactForReply(data, 35);
        IBinder readStrongBinder = reply.readStrongBinder();
        int id = CircleDelegateStub.ID;
        if (readStrongBinder == null) {
            circleDelegate = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
            if (queryLocalInterface instanceof CircleDelegate) {
                circleDelegate = (CircleDelegate) queryLocalInterface;
            } else {
                circleDelegate = new CircleProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
            }
        }
        reply.recycle();
        return circleDelegate;
    }

    @Override
    public final SignInCallbacks addPolyline(PolylineOptions2 polylineOptions2) throws RemoteException {
        SignInCallbacks signInCallbacks;
        Parcel data = obtainRequest();
        // Same flow as addMarker under code 10, but the binder is matched against
        // IPolygonDelegate, and remote binders become PolygonProxy.
        ParcelUtils.writeParcelable(data, polylineOptions2);
        Parcel reply = transactForReply(data, 10);
        IBinder readStrongBinder = reply.readStrongBinder();
        int id = PolygonDelegateStub.ID;
        if (readStrongBinder == null) {
            signInCallbacks = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
            if (queryLocalInterface instanceof SignInCallbacks) {
                signInCallbacks = (SignInCallbacks) queryLocalInterface;
            } else {
                signInCallbacks = new PolygonProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
            }
        }
        reply.recycle();
        return signInCallbacks;
    }

    @Override
    public final void clear() throws RemoteException {
        Parcel data = obtainRequest();
        // The request carries only the constant 18.5f and nothing from the caller, so every call
        // sends identical data under code 93.
        data.writeFloat(18.5f);
        transactNoReply(data, 93);
    }

    @Override
    public final void onResume() throws RemoteException {
        // Sends an empty request under code 8 and handles no reply.
        transactNoReply(obtainRequest(), 8);
    }

    @Override
    public final boolean isTrafficEnabled() throws RemoteException {
        Parcel data = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // A single 0 int is the only argument; the reply's first int is the answer, any nonzero
        // value meaning true, so 1 and -1 both give true.
        data.writeInt(0);
        Parcel reply = transactForReply(data, 20);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final MarkerDelegate addCircle(MarkerOptionsWrapper options) throws RemoteException {
        MarkerDelegate markerDelegate;
        Parcel data = obtainRequest();
        // Writes the options and treats the returned binder as an IMarkerDelegate, wrapped in
        // MapObjectProxy when it comes from another process.
        ParcelUtils.writeParcelable(data, options);
        Parcel reply = transactForReply(data, 11);
        IBinder readStrongBinder = reply.readStrongBinder();
        int id = MarkerDelegateStub.ID;
        if (readStrongBinder == null) {
            markerDelegate = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (queryLocalInterface instanceof MarkerDelegate) {
                markerDelegate = (MarkerDelegate) queryLocalInterface;
            } else {
                markerDelegate = new MapObjectProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
            }
        }
        reply.recycle();
        return markerDelegate;
    }

    @Override
    public final boolean setMyLocationEnabled(TileOverlayWrapper tileOverlayWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        // Sends the wrapper under code 91 and reads the reply's first int as the result, nonzero
        // meaning true.
        ParcelUtils.writeParcelable(data, tileOverlayWrapper);
        Parcel reply = transactForReply(data, 91);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final ProjectionDelegate getMapType() throws RemoteException {
        ProjectionDelegate projectionDelegate;
        Parcel reply = transactForReply(obtainRequest(), 26);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            projectionDelegate = null;
        } else {
            // A local IProjectionDelegate is used directly; a remote one is wrapped in
            // LocationProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            if (queryLocalInterface instanceof ProjectionDelegate) {
                projectionDelegate = (ProjectionDelegate) queryLocalInterface;
            } else {
                projectionDelegate = new LocationProxy(readStrongBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
            }
        }
        reply.recycle();
        return projectionDelegate;
    }

    @Override
    public final void animateCamera(BinderHolder binderHolder, int duration, CancelableCallbackStub cancelableCallbackStub) throws RemoteException {
        Parcel data = obtainRequest();
        // Argument order is holder binder, duration int, callback binder; the reader for code 7
        // depends on this order, so reordering these writes breaks the call.
        ParcelUtils.writeNullableBinder(data, binderHolder);
        data.writeInt(duration);
        ParcelUtils.writeNullableBinder(data, cancelableCallbackStub);
        transactNoReply(data, 7);
    }

    @Override
    public final RemoteBinderInterface addTileOverlay(PolylineOptionsWrapper polylineOptions) throws RemoteException {
        RemoteBinderInterface remoteBinderInterface;
        Parcel data = obtainRequest();
        // Writes the options under code 9 and treats the returned binder as an IPolylineDelegate,
        // wrapping remote ones in PolylineProxy.
        ParcelUtils.writeParcelable(data, polylineOptions);
        Parcel reply = transactForReply(data, 9);
        IBinder readStrongBinder = reply.readStrongBinder();
        int id = PolylineDelegateStub.ID;
        if (readStrongBinder == null) {
            remoteBinderInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            if (queryLocalInterface instanceof RemoteBinderInterface) {
                remoteBinderInterface = (RemoteBinderInterface) queryLocalInterface;
            } else {
                remoteBinderInterface = new PolylineProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
            }
        }
        reply.recycle();
        return remoteBinderInterface;
    }

    @Override
    public final void setOnInfoWindowClickListener(OnCameraMoveCanceledStub onCameraMoveCanceledStub) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeNullableBinder(data, onCameraMoveCanceledStub);
        transactNoReply(data, 98);
    }

    @Override
    public final void setOnMapLoadedCallback(InfoWindowClickListener infoWindowClickListener) throws RemoteException {
        Parcel data = obtainRequest();
        // Codes 96 to 99 each send one binder argument and nothing else, so only the code tells
        // these registrations apart.
        ParcelUtils.writeNullableBinder(data, infoWindowClickListener);
        transactNoReply(data, 97);
    }

    public MapDelegateProxy(IBinder iBinder, String descriptor) {
        // Passes the binder and descriptor to MapDelegateStub, whose obtainRequest and transact
        // helpers every method here uses.
        super(iBinder, descriptor);
    }
}
