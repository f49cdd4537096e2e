/*
 * Runs one of several callbacks chosen by kind. Kind 0 reacts to a loaded bitmap, kind 3 builds a
 * RideHistorySection, and kind 4 lays out the share-key route on the GoogleMap passed in. Every
 * other kind reads a variations fetch Result and forwards a success to the listener registered for
 * the AuthorizationState held in argument. Kind 3 returns the new section; the rest return Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 whose behaviour is chosen by kind. target and argument are cast to kind-specific
 * types, so a mismatched kind fails with ClassCastException.
 */
public final class CompositeInvoker implements Function1 {

    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * The constructor takes target, then kind, then argument, which is not the field order.
     */
    public CompositeInvoker(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // Cases 1 and 2 wait in pending CompositeInvoker.2.java (each needs a name no file holds).
            case 0:
                // After the bitmap loads, the target view is set to View.GONE and the image
                // switches to fit-center.
                Intrinsics.checkNotNullParameter((Bitmap) obj, "it");
                ((View) target).setVisibility(View.GONE);
                ((ImageView) argument).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return Unit.INSTANCE;
            case 3:
                // The history value is only null-checked. The section is built from target as a
                // BaseActivity and from the home root, which is passed as both view arguments.
                Intrinsics.checkNotNullParameter((ScreenState5.History) obj, "<unused var>");
                ViewGroup rootView = ((HomeScreen) argument).homeRoot;
                return new RideHistorySection((BaseActivity) target, rootView, rootView);
            case 4: {
                // The share-key sheet's route map (ShareKeyStateRenderer hands it the sheet and its view state): the
                // route's pins, lines and bounds are drawn on the map, which then fades in. Two unused locals of the first
                // commit's case (VehicleSelection.NEAREST_AVAILABLE_VEHICLE, RoutePolyline.LAYER; in no file) are left out.
                GoogleMap map = (GoogleMap) obj;
                // The view state's content must be Details; any other content throws
                // ClassCastException here.
                ShareKeyViewState.Content.Details routeData = (ShareKeyViewState.Content.Details) ((ShareKeyViewState) argument).getContent();
                ShareKeyBottomSheet controller = (ShareKeyBottomSheet) target;
                MapView mapView = controller.getMapView();
                GeoPoint destination = routeData.getLocation();
                List<GeoPoint> stops = routeData.getStops();
                GeoPoint start = routeData.getOrigin();
                Rect rect;
                // With no destination and no stops, only a top inset is used. For example, a
                // pinHeight of 100 and a map height of 900 give (0.5555556 − 0.5) × 100 ≈ 5, while
                // a height of 1000 or more makes the term non-positive, so it clamps to 0.
                if (destination == null && stops.isEmpty()) {
                    Context viewContext = mapView.getContext();
                    Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
                    int height = mapView.getHeight();
                    float pinHeight = ContextExtensionsKtKt.dimenPx(viewContext, com.ixratia.wheely.R.dimen.pin_height_reduced);
                    // Top offset for a route with only a start point
                    int top = (int) Math.max(0.0F, (0.5555556F - height / (18.0F * pinHeight)) * pinHeight);
                    rect = new Rect(0, top, 0, 0);
                } else {
                    // Otherwise the padding is computed from the list of start, the destination if
                    // there is one, then the stops, with start also passed on its own.
                    List<GeoPoint> points = CollectionsKt.createListBuilder();
                    points.add(start);
                    if (destination != null) {
                        points.add(destination);
                    }
                    if (!stops.isEmpty()) {
                        points.addAll(stops);
                    }
                    List<GeoPoint> allPoints = CollectionsKt.build(points);
                    rect = MapPaddings.PaddingCalculator.computeAdditionalPadding(new Size(36, 56), start, allPoints);
                }
                // Each side's padding, which is the route inset plus the sheet's map padding, is
                // capped at half the map's size, so opposite sides never exceed the whole map. A
                // 600 px wide map caps left at 300 even when 50 + 400 = 450, and a zero-sized map
                // gets zero padding on every side.
                int maxVertical = Math.max(mapView.getHeight() / 2, 0);
                int maxHorizontal = Math.max(mapView.getWidth() / 2, 0);
                int left = rect.left;
                Rect padding = controller.getMapPadding();
                map.setPadding(Math.min(maxHorizontal, left + padding.left), Math.min(maxVertical, rect.top + padding.top),
                        Math.min(maxHorizontal, rect.right + padding.right), Math.min(maxVertical, rect.bottom + padding.bottom));
                new GoogleWatermarkPlacer(mapView, rect, false);
                LatLng startPosition = GeoUtilsKtKt.toLatLng(start);
                LatLng destinationPosition;
                if (destination != null) {
                    destinationPosition = GeoUtilsKtKt.toLatLng(destination);
                } else {
                    destinationPosition = null;
                }
                // The start pin is always shown. The end pin is shown only when there is a
                // destination, and otherwise gets a null position.
                PinController roleController = controller.getDataFlow();
                roleController.setStyle(PinStyle.DEFAULT);
                roleController.setSize(110.0F);
                roleController.setVisible(true);
                roleController.setPosition(startPosition);
                roleController.attach(map);
                PinController roleController2 = controller.getEventFlow();
                roleController2.setStyle(PinStyle.END);
                roleController2.setSize(70.0F);
                roleController2.setVisible(destination != null);
                roleController2.setPosition(destinationPosition);
                roleController2.attach(map);
                // An empty stop list becomes null, so no stop positions and no polylines are
                // produced.
                if (stops.isEmpty()) {
                    stops = null;
                }
                ArrayList<LatLng> stopPositions;
                if (stops != null) {
                    // Presizes the list to the number of stops.
                    int capacity = CollectionsKt.collectionSizeOrDefault(stops, 10);
                    stopPositions = new ArrayList<>(capacity);
                    for (GeoPoint stop : stops) {
                        stopPositions.add(GeoUtilsKtKt.toLatLng(stop));
                    }
                } else {
                    stopPositions = null;
                }
                // The bounds always include the start point, so build always has at least one
                // point to span.
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(startPosition);
                if (destinationPosition != null) {
                    boundsBuilder.include(destinationPosition);
                }
                if (stopPositions != null) {
                    for (LatLng stopPosition : stopPositions) {
                        boundsBuilder.include(stopPosition);
                    }
                }
                LatLngBounds bounds = boundsBuilder.build();
                // Polylines from an earlier call are removed before new ones are drawn, so a route
                // without stops still clears the old lines.
                RoutePolyline primaryViewModel = controller.getMarker();
                if (primaryViewModel != null) {
                    primaryViewModel.remove();
                }
                RoutePolyline secondaryViewModel = controller.getSelectedMarker();
                if (secondaryViewModel != null) {
                    secondaryViewModel.remove();
                }
                Context context = controller.getContext();
                // Both lines are built from the stop positions only. They are stored on the sheet
                // so that the next call can remove them.
                if (stopPositions != null) {
                    RoutePolyline primary = RoutePolyline.RoutePolylineFactory.INSTANCE.createDefault(context, stopPositions);
                    primary.addTo(map);
                    controller.setMarker(primary);
                    RoutePolyline secondary = RoutePolyline.RoutePolylineFactory.INSTANCE.createHighlighted(context, stopPositions);
                    secondary.addTo(map);
                    controller.setSelectedMarker(secondary);
                }
                // The camera moves only after the padding is set, so the bounds are fitted inside
                // the padded area; the map then fades in.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, ContextExtensionsKtKt.dimenPx(context, com.ixratia.wheely.R.dimen.map_bounds_padding)));
                ViewExtensions2Kt.fadeIn(mapView);
                return Unit.INSTANCE;
            }
            default:
                // A Failure value is dropped silently, and so is a success that has no listener
                // for this AuthorizationState.
                Object result = ((Result) obj).getValue();
                if (!(result instanceof Result.Failure)) {
                    FetchVariationsResult variations = (FetchVariationsResult) result;
                    VariationsInteractor variationsInteractor = (VariationsInteractor) target;
                    Function1<FetchVariationsResult, Unit> listener = variationsInteractor.getListeners().get((AuthorizationState) argument);
                    if (listener != null) {
                        listener.invoke(variations);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
