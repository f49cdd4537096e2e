/*
 * Kotlin Function1 where kind selects one of four behaviours, and first and second are cast
 * differently in each. Kind 0 sets up a map preview: padding, a pin and the camera. Kind 1 builds
 * a FlightSelected state and kind 2 a BottomSheetContainer; any other kind feeds animated values
 * into a graphics layer scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;

public final class DispatchingFunction8 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingFunction8(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        Object secondValue = second;
        Object firstValue = first;
        switch (kind) {
            case 0:
                InsetsEventHolder holder = (InsetsEventHolder)input;
                ReviewSheet sheet = (ReviewSheet)firstValue;
                Context context = sheet.mapView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                MapView mapView = sheet.mapView;
                int height = mapView.getHeight();
                float f = DpConverter.getDimensionPixelSize2(context, com.ixratia.wheely.R.dimen.pin_height_reduced);
                // This works out to max(0, (10f - height) / 18), so padding appears only when the
                // map is shorter than ten pin heights. For example, f = 48 and height = 400 give
                // (480 - 400) / 18 = 4.44, so top is 4; height 1000 gives a negative value, so top
                // is 0.
                int top = (int) Math.max(0.0f, (0.5555556f - ((float) height / (f * 18.0f))) * f);
                Rect rect = new Rect(0, top, 0, 0);
                holder.setPadding(rect.left, rect.top, rect.right, rect.bottom);
                new GoogleWatermarkPlacer(mapView, rect, false, 12);
                int defaultIndex = ReviewSheet.DEFAULT_INDEX;
                PinController pin = sheet.pendingActions;
                pin.setStyle(PinStyle.DEFAULT);
                pin.setVisible(true);
                GeoPoint point = (GeoPoint)secondValue;
                pin.setPosition(GeoUtils.toLatLng(point));
                PinType type = PinType.NEAREST_AVAILABLE_VEHICLE;
                pin.setSize(110.0f);
                pin.attach(holder);
                // The pin is styled, shown, placed at point, sized and attached before the camera
                // moves to the same point at zoom 17.5 and the map fades in.
                holder.moveCamera(ClassNames.newLatLngZoom(GeoUtils.toLatLng(point), 17.5f));
                ViewExtensions2.fadeIn(mapView, MapViewUtils.DELAY, 1);
                return Unit.INSTANCE;
            case 1:
                Flight flight = (Flight)input;
                Intrinsics.checkNotNullParameter(flight, "flight");
                SelectFlightView view = (SelectFlightView)secondValue;
                AppPreferences prefs = (AppPreferences)view.flightRepository.getValue(view, SelectFlightView.propertyDelegates[0]);
                prefs.getClass();
                KProperty<Object> property = AppPreferences.properties[1];
                // The flag comes from the welcomeBoardAirportsOn delegated property of the
                // preferences obtained through the view's flightRepository delegate.
                boolean booleanValue = prefs.welcomeBoardAirportsOn.getValue(prefs, property);
                RideScreen airportPickupContext = (RideScreen)firstValue;
                Intrinsics.checkNotNullParameter(airportPickupContext, "airportPickupContext");
                RideContext rideContext = airportPickupContext.getRideContext();
                return new FlightTrackingState.FlightSelected(flight, null, rideContext, airportPickupContext, booleanValue);
            case 2:
                // The input is only null-checked and otherwise unused.
                Intrinsics.checkNotNullParameter((ApplicationState)input, "<unused var>");
                ServicePickerView pickerView = (ServicePickerView) secondValue;
                // The name and JVM signature strings describe toWebViewModalState on
                // ServicePickerView, which the selector is bound to.
                ServiceDetailsSelector selector = new ServiceDetailsSelector(1, pickerView, ServicePickerView.class, "toWebViewModalState", "toWebViewModalState(Lcom/ixratia/app/architecture/ApplicationState;)Lcom/ixratia/app/architecture/screens/webview/IWebViewState;", 0);
                ViewGroup group = (ViewGroup)firstValue;
                return new BottomSheetContainer(group, selector);
            default:
                // Reached for every kind other than 0, 1 and 2. I0 and R both receive first's
                // current value, and g receives second's.
                GraphicsLayerScope scope = (GraphicsLayerScope)input;
                Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
                AnimatedFloatState scale = (AnimatedFloatState)firstValue;
                scope.I0(((Number) scale.getValue()).floatValue());
                scope.R(((Number) scale.getValue()).floatValue());
                scope.g(((Number) ((AnimatedFloatState) secondValue).getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
