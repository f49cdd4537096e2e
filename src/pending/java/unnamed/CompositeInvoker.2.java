package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.ArrayList;
import java.util.List;

// Cases moved out of CompositeInvoker: nothing in the build constructs these kinds (only HomeScreen's case 3, the
// ride history section, is called), and each needs a name no file holds: case 1 ImageRequestCallbacks, DeliveryArtworkItem, ArtworkTarget, ArtworkCallback,
// LaunchAction, ActionFunction2; case 2 Outcome, PaymentReducer, ThreeDSProvider, PaymentNavigator and the
// NavigationAction/PaymentScreens 3-D Secure names; case 4 the route map (CameraHolder, RouteModel, RouteMapController,
// ErrorReporter/GrowableList, MapPaddings, PaddedMapRegion, GeoUtilsKt, MarkerController/MarkerStyle, VehicleSelection,
// CollectionUtils, RoutePolyline, CameraUpdates, ViewExtensions2.fadeIn(MapView, long, int)). They wait here, unchanged, and go back into CompositeInvoker when
// found (NullChecks.checkParameter is Kotlin's Intrinsics.checkNotNullParameter). The default, the variations result,
// is back in (Outcome is Result, VariationsRequest is VariationKey).
public final class CompositeInvoker implements Function1 {
    // the rest of CompositeInvoker: only these cases
    @Override
    public final Object invoke(Object obj) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 1:
                ImageRequestCallbacks request = (ImageRequestCallbacks) obj;
                NullChecks.checkParameter(request, "$this$load");
                DeliveryArtworkItem artworkItem = (DeliveryArtworkItem) target;
                ArtworkTarget artworkTarget = (ArtworkTarget) argument;
                // All three listeners share the same artwork item and target.
                request.setSuccessListener(new ArtworkCallback(artworkItem, 1, artworkTarget));
                request.setCompleteListener(new LaunchAction(artworkItem, artworkTarget));
                request.setErrorListener(new ActionFunction2(artworkItem, 0, artworkTarget));
                return Unit.INSTANCE;
            case 2:
                Outcome outcome = (Outcome) obj;
                Object value = outcome.value;
                PaymentReducer lift3DSUseCase = (PaymentReducer) target;
                // Only a successful outcome enters the verification branch. A failure skips
                // straight to the error report below.
                if (!(value instanceof Outcome.Failure)) {
                    CreateCardResponse response = (CreateCardResponse) value;
                    ThreeDSPayment payment = response.getData().getThreeDSecureParams().getPayment();
                    ThreeDSProvider provider = response.getData().getThreeDSecureParams().getProvider();
                    String paymentMethodId = (String) argument;
                    // Only provider ordinals 0 and 1 are handled. Any other provider throws
                    // IllegalStateException.
                    switch (provider.ordinal()) {
                        case 0:
                            ThreeDSecureAttributes attributes = response.getData().getThreeDSecureParams().getAttributes();
                            String token = attributes.getToken();
                            // Token and nonce are both required. If either is missing,
                            // IllegalArgumentException is thrown and nothing is sent.
                            if (token != null) {
                                String nonce = attributes.getNonce();
                                if (nonce != null) {
                                    boolean force_challenge = attributes.getForce_challenge();
                                    Double amount = payment != null ? payment.getAmount() : null;
                                    String id = payment != null ? payment.getId() : null;
                                    NullChecks.checkParameter(paymentMethodId, "paymentMethodId");
                                    // The navigation action is sent first, then the booking event
                                    // with the current ride context.
                                    lift3DSUseCase.send(new NavigationAction.PerformBraintreeVerification(paymentMethodId, token, nonce, force_challenge, amount, id));
                                    lift3DSUseCase.send(new BookingEvent.PerformBraintreeVerification(lift3DSUseCase.rideContext));
                                    break;
                                } else {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                        case 1:
                            ThreeDSecureAttributes attributes2 = response.getData().getThreeDSecureParams().getAttributes();
                            String verification_url = attributes2.getVerification_url();
                            // All three URLs must be present before the screen arguments are
                            // built.
                            if (verification_url != null) {
                                String success_url = attributes2.getSuccess_url();
                                if (success_url != null) {
                                    String failure_url = attributes2.getFailure_url();
                                    if (failure_url != null) {
                                        PaymentScreens.VerificationArgs params = new PaymentScreens.VerificationArgs(paymentMethodId, payment, verification_url, success_url, failure_url, 2);
                                        PaymentNavigator navigator = lift3DSUseCase.navigator;
                                        BookingEvent.PerformPaymentVerification event = new BookingEvent.PerformPaymentVerification(params, navigator.rideContext);
                                        // This provider goes through the navigator's state binder
                                        // instead of send.
                                        StateBinder.StateBinderDefaults.dispatch(navigator.stateBinder, event);
                                        break;
                                    } else {
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                        default:
                            throw new IllegalStateException("Bank131 and ContactPay do not support 3ds verification");
                    }
                }
                // Also reached after a successful branch breaks out. A failure's throwable is
                // converted to an API error and sent with the ride context.
                Throwable throwable = Outcome.exceptionOrNull(outcome.value);
                if (throwable != null) {
                    RideContext rideContext = lift3DSUseCase.rideContext;
                    WheelyApiError error = ThrowableErrorKt.toError(throwable);
                    lift3DSUseCase.send(new BookingEvent.CardVerificationError(rideContext, error));
                }
                return Unit.INSTANCE;
            case 4: {
                CameraHolder map = (CameraHolder) obj;
                RouteModel.Data.RouteData routeData = (RouteModel.Data.RouteData) ((RouteModel) argument).data;
                RouteMapController controller = (RouteMapController) target;
                MapView mapView = controller.mapView;
                GeoPoint destination = routeData.destination;
                List<GeoPoint> stops = routeData.stops;
                GeoPoint start = routeData.start;
                Rect rect;
                // Start point only: a top inset is computed. For example, a 100 px pin on a 900 px
                // map gives (0.5556 - 900/1800) * 100 ≈ 5. Taller maps clamp to 0.
                if (destination == null && stops.isEmpty()) {
                    Context viewContext = mapView.getContext();
                    NullChecks.checkExpression(viewContext, "getContext(...)");
                    int height = mapView.getHeight();
                    float pinHeight = ContextExtensionsKt.getDimensionPixelSize(viewContext, com.ixratia.wheely.R.dimen.pin_height_reduced);
                    // Top offset for a route with only a start point
                    int top = (int) Math.max(0.0F, (0.5555556F - height / (18.0F * pinHeight)) * pinHeight);
                    rect = new Rect(0, top, 0, 0);
                } else {
                    // Points are ordered as start, then destination, then stops.
                    GrowableList points = ErrorReporter.newList();
                    points.add(start);
                    if (destination != null) {
                        points.add(destination);
                    }
                    if (!stops.isEmpty()) {
                        points.addAll(stops);
                    }
                    GrowableList allPoints = ErrorReporter.finish(points);
                    rect = MapPaddings.PaddingCalculator.computeAdditionalPadding(new Size(36, 56), start, allPoints);
                }
                // Each side is capped at half the map size, e.g. a 1080 px wide map caps left and
                // right at 540 each, so opposite paddings never exceed the map.
                int maxVertical = Math.max(mapView.getHeight() / 2, 0);
                int maxHorizontal = Math.max(mapView.getWidth() / 2, 0);
                int left = rect.left;
                Rect padding = controller.mapPadding;
                map.setPadding(Math.min(maxHorizontal, left + padding.left), Math.min(maxVertical, rect.top + padding.top),
                        Math.min(maxHorizontal, rect.right + padding.right), Math.min(maxVertical, rect.bottom + padding.bottom));
                new PaddedMapRegion(mapView, rect, false, 12);
                LatLng startPosition = GeoUtilsKt.toProjection(start);
                LatLng destinationPosition;
                if (destination != null) {
                    destinationPosition = GeoUtilsKt.toProjection(destination);
                } else {
                    destinationPosition = null;
                }
                MarkerController roleController = controller.dataFlow;
                // The start marker is 110 high and always visible. The end marker is 70 high and
                // visible only with a destination; its position may be null.
                roleController.setStyle(MarkerStyle.START);
                VehicleSelection selection = VehicleSelection.NEAREST_AVAILABLE_VEHICLE;
                roleController.setHeight(110.0F);
                roleController.setVisible(true);
                roleController.setPosition(startPosition);
                roleController.attachTo(map);
                MarkerController roleController2 = controller.eventFlow;
                roleController2.setStyle(MarkerStyle.END);
                roleController2.setHeight(70.0F);
                roleController2.setVisible(destination != null);
                roleController2.setPosition(destinationPosition);
                roleController2.attachTo(map);
                // An empty stop list is treated like no stops, so no polylines are drawn.
                if (stops.isEmpty()) {
                    stops = null;
                }
                ArrayList<LatLng> stopPositions;
                if (stops != null) {
                    int capacity = CollectionUtils.sizeOrDefault(stops, 10);
                    stopPositions = new ArrayList<>(capacity);
                    for (GeoPoint stop : stops) {
                        stopPositions.add(GeoUtilsKt.toProjection(stop));
                    }
                } else {
                    stopPositions = null;
                }
                // Bounds always include start, so build() never sees an empty builder.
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
                // Previous polylines are removed first, so repeated calls do not stack lines.
                RoutePolyline primaryViewModel = controller.primaryViewModel;
                if (primaryViewModel != null) {
                    primaryViewModel.remove();
                }
                RoutePolyline secondaryViewModel = controller.secondaryViewModel;
                if (secondaryViewModel != null) {
                    secondaryViewModel.remove();
                }
                Context context = controller.context;
                if (stopPositions != null) {
                    int layer = RoutePolyline.LAYER;
                    RoutePolyline primary = RoutePolyline.Factory.createPrimary(context, stopPositions);
                    primary.addTo(map);
                    controller.primaryViewModel = primary;
                    RoutePolyline secondary = RoutePolyline.Factory.createSecondary(context, stopPositions);
                    secondary.addTo(map);
                    controller.secondaryViewModel = secondary;
                }
                // The camera moves only after padding and markers are set. The map then fades in.
                map.moveCamera(CameraUpdates.forBounds(bounds, ContextExtensionsKt.getDimensionPixelSize(context, com.ixratia.wheely.R.dimen.map_bounds_padding)));
                ViewExtensions2.fadeIn(mapView, MapViewUtils.DELAY, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
