/*
 * Binder interface for a remote map view: calls add map objects and return delegate handles for
 * them, move the camera, read camera position and settings, register callback stubs and set
 * padding. Every method declares RemoteException, which is thrown when the remote call fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface IMapViewDelegate extends IInterface {
    SignInCallbacks addPolyline(PolylineOptions2 polylineOptions) throws RemoteException;

    CircleDelegate addMarker(MapMarkerOptionsParcel mapMarkerOptionsParcel) throws RemoteException;

    MarkerDelegate addCircle(MarkerOptionsWrapper markerOptions) throws RemoteException;

    RemoteBinderInterface addTileOverlay(TileOverlayOptionsParcel tileOverlayOptions) throws RemoteException;

    void animateCamera(BinderHolder binderHolder, int i, CancelableCallbackStub cancelableCallbackStub) throws RemoteException;

    /**
     * Takes no arguments and returns nothing, so only the absence of RemoteException shows the
     * call went through.
     */
    void clear() throws RemoteException;

    /**
     * Returns the platform CameraPosition value itself, while getMapType and getUiSettings return
     * delegate interfaces.
     */
    CameraPosition getCameraPosition() throws RemoteException;

    ProjectionDelegate getMapType() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    void onResume() throws RemoteException;

    boolean setMyLocationEnabled(TileOverlayWrapper tileOverlayWrapper) throws RemoteException;

    /**
     * Listener setters hand over a stub object rather than a plain callback.
     */
    void setOnCameraChangeListener(BinderHolder binderHolder) throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveStartedStub onCameraMoveStartedStub) throws RemoteException;

    void setOnInfoWindowClickListener(OnCameraMoveCanceledStub onCameraMoveCanceledStub) throws RemoteException;

    void setOnMapClickListener(MarkerClickListener markerClickListener) throws RemoteException;

    void setOnMapLoadedCallback(InfoWindowClickListener infoWindowClickListener) throws RemoteException;

    void setOnMarkerClickListener(MarkerClickStub markerClickStub) throws RemoteException;

    void setPadding(int i, int i2, int i3, int i4) throws RemoteException;
}
