/*
 * Holds a marker-click callback in a stub registered under the Play services maps marker-click
 * listener interface descriptor.
 */
package unnamed;

public final class MarkerClickStub extends MarkerDelegateStub {
    public final MapHost.MarkerClickCallback listener;

    public MarkerClickStub(MapHost.MarkerClickCallback listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.listener = listener;
    }
}
