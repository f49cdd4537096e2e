package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState;
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet;
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;

// Cases moved out of SwitchFunction7: nothing in the build constructs these indices (only HomeScreen's case 5 is
// called), and each needs a name no file holds: case 0 RideModuleKt.getCompletedState/CatalogRouter, case 1
// MapPositionCache/CityCoverage, case 2 the pick-on-map sheet (CatalogSheet's clientStateConfiguration/RoutePointsUpdater, StoreScopes, StoreConfigs,
// DebugFlags, PickOnMapState, RouteStopsFactory, ZoneFilter, IpcMessage, ApiMethodImpl, PickOnMapViewHolder), case 3
// RideModuleKt.getStateOrNull/SiteStateHolder, case 4 ConfirmationView and AddressResult.Confirmed, case 6 the chat
// image share (ImageFullViewHolder, LifecycleHandle, StoreDataJobCoroutine, FlowFactory, DispatcherProvider,
// ShareDataJobCoroutine, LaunchedJob, ScopeKt, DisposableCallback; pending DispatchFunction2, ChatImageShareJob),
// case 9 PickOnMapViewHolder (pending PointerEvent), case 10 PickupTimePickerViewHolder/PickupTimeEvent, case 11
// RideModuleKt.getRideStateAsHistory/RideHistoryScreen, case 12 ModalState.Rate (RideDetailsScreen binds its
// rate modal inline over RateStateSource.RateStateHolder and keeps that host private),
// case 14 RideModuleKt.getCatalogScreen. They wait here, unchanged, and go back into SwitchFunction7 when found (cases 7, 8 and 13 are back in).
public final class SwitchFunction7 implements Function1 {
    // the rest of SwitchFunction7: only these cases
    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0:
                AppState it;
                it = (AppState) object;
                Intrinsics.checkNotNullParameter(it, "it");
                return RideModuleKt.getCompletedState(it, ((CatalogRouter) this.receiver).rideContext);
            case 1:
                GeoPoint geoPoint;
                DistanceUnit distanceUnit;
                geoPoint = (GeoPoint) object;
                Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
                CityCoverage cityContainingCameraCenter = ((MapPositionCache) this.receiver).coverageManager.getCoverage().getNearestCityToPosition(geoPoint);
                distanceUnit = cityContainingCameraCenter != null ? cityContainingCameraCenter.getDistance_unit() : null;
                // Falls back to KM when no city is found for the point or the found city has no
                // distance unit.
                return distanceUnit != null ? distanceUnit : DistanceUnit.KM;
            case 2:
                MapMarkerAction.CatalogMarkerClick catalogMarkerClick;
                CatalogSheet catalogSheet;
                PickOnMapState mapState;
                catalogMarkerClick = (MapMarkerAction.CatalogMarkerClick) object;
                Intrinsics.checkNotNullParameter(catalogMarkerClick, "s");
                catalogSheet = (CatalogSheet) this.receiver;
                StoreScope storeScope = StoreScopes.of(catalogSheet.clientStateConfiguration);
                CatalogSheet.RoutePointsUpdater catalogEvents = CatalogSheet.RoutePointsUpdater.INSTANCE;
                StoreConfig config = StoreConfigs.from(DebugFlags.DEFAULT.get());
                RideContext rideContext = catalogSheet.rideContext;
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                RouteFactory sender = new RouteFactory(rideContext, catalogMarkerClick);
                DataSourceHolder callback = new DataSourceHolder(sender);
                PickOnMapState.RouteState stops = RouteStopsFactory.toRouteStops(catalogMarkerClick.routePointType);
                MapTarget mapTarget = catalogMarkerClick.mapTarget;
                List<FavoriteLocation> favorites = catalogMarkerClick.favoriteLocations;
                PickupAdjust pickupAdjust = catalogMarkerClick.pickupAdjust;
                SiteState zones = catalogMarkerClick.siteState;
                ZoneFilter zoneFilter = catalogMarkerClick.timeSensitiveZonesFilter;
                mapState = new PickOnMapState(mapTarget, zoneFilter, stops, favorites, pickupAdjust, zones, 30);
                // The returned payload is handed to the view holder below, so the store request
                // must be built before the holder.
                IpcMessage binaryPayload = storeScope.request(catalogEvents, new ApiMethodImpl(callback, mapState, config, 1));
                Object delegates = PickOnMapViewHolder.delegates;
                ViewGroup modalViewContainer = catalogSheet.modalViewContainer;
                return new PickOnMapViewHolder(modalViewContainer, binaryPayload);
            case 3:
                AppState it2;
                it2 = (AppState) object;
                Intrinsics.checkNotNullParameter(it2, "it");
                return RideModuleKt.getStateOrNull(it2, ((SiteStateHolder) this.receiver).state);
            case 4:
                ConfirmationSheet recycledViewPool;
                // The argument is only null-checked; the view is built purely from the receiver's
                // fields.
                Intrinsics.checkNotNullParameter((AddressResult.Confirmed) object, "<unused var>");
                recycledViewPool = (ConfirmationSheet) this.receiver;
                ViewGroup modalViewContainer2 = recycledViewPool.modalViewContainer;
                RideContext rideContext2 = recycledViewPool.rideContext;
                return new ConfirmationView(rideContext2, modalViewContainer2);
            case 6:
                Bitmap bitmap;
                ImageFullViewHolder viewHolder;
                bitmap = (Bitmap) object;
                Intrinsics.checkNotNullParameter(bitmap, "result");
                viewHolder = (ImageFullViewHolder) this.receiver;
                Context context = viewHolder.context;
                DispatchFunction2 dispatcher = new DispatchFunction2(8, viewHolder);
                Intrinsics.checkNotNullParameter(context, "context");
                LifecycleHandle lifecycle = viewHolder.lifecycle;
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                String fileProviderAuthority = viewHolder.fileProviderAuthority;
                Intrinsics.checkNotNullParameter(fileProviderAuthority, "authority");
                // The image share job runs on the BACKGROUND dispatcher, and its results reach the
                // holder through the case-8 dispatcher.
                StoreDataJobCoroutine flatMapLatestFlow = ExtensionUtils.asFlattenedFlow(FlowFactory.createLazyFlow(new ChatImageShareJob(context, bitmap, fileProviderAuthority, null)), DispatcherProvider.BACKGROUND);
                ShareDataJobCoroutine createLazyFlow = new ShareDataJobCoroutine(dispatcher, null);
                LaunchedJob job = ExtensionUtils.collectIn(new TransformingFlow(flatMapLatestFlow, createLazyFlow, 0), ScopeKt.defaultScope());
                // Registers the launched job with the holder's lifecycle through
                // DisposableCallback, so the collection is tied to that lifecycle.
                lifecycle.addObserver(new DisposableCallback(lifecycle, job));
                return Unit.INSTANCE;
            case 9:
                String event3;
                PickOnMapViewHolder host;
                event3 = (String) object;
                Intrinsics.checkNotNullParameter(event3, "it");
                PointerEvent.SnappingPoint event4 = new PointerEvent.SnappingPoint(event3, false);
                host = (PickOnMapViewHolder) this.receiver;
                StoreDispatcher.DefaultImpls.dispatchToStore(host, event4);
                return Unit.INSTANCE;
            case 10:
                String it4;
                RideContext rideContext3;
                it4 = (String) object;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The ride context is read from the holder at call time, not captured when the
                // function is created.
                rideContext3 = ((PickupTimePickerViewHolder) this.receiver).rideContextHolder.get();
                Intrinsics.checkNotNullParameter(rideContext3, "context");
                return new PickupTimeEvent.FlightNumberChanged(rideContext3, it4);
            case 11:
                AppState it5;
                it5 = (AppState) object;
                Intrinsics.checkNotNullParameter(it5, "it");
                return RideModuleKt.getRideStateAsHistory(it5, ((RideHistoryScreen) this.receiver).state);
            case 12:
                MapScreenState.RideDetails event5;
                RideDetailsScreen rideDetailsScreen;
                event5 = (MapScreenState.RideDetails) object;
                Intrinsics.checkNotNullParameter(event5, "it");
                rideDetailsScreen = (RideDetailsScreen) this.receiver;
                ModalState modalState = event5.modalState;
                // Any modal other than Rate sends null, so the host is cleared whenever the rate
                // modal is not shown.
                Object rateState = modalState instanceof ModalState.Rate ? (ModalState.Rate) modalState : null;
                ((ModalContentHost) rideDetailsScreen.modalFlow).update(rateState);
                return Unit.INSTANCE;
            case 14:
                AppState it6;
                it6 = (AppState) object;
                Intrinsics.checkNotNullParameter(it6, "applicationState");
                // Returns null when there is no catalog screen or when routePoints has no entry
                // for the pickup type.
                CatalogRouteState catalogScreen = RideModuleKt.getCatalogScreen(it6, (RideContext) this.receiver);
                Object pickupValue = null;
                if (catalogScreen != null) {
                    RoutePointType type = RoutePointType.PICKUP;
                    RoutePointState routePoint = catalogScreen.routePoints.get(type.ordinal());
                    if (routePoint != null) {
                        pickupValue = routePoint.value;
                    }
                }
                return pickupValue;
            // The default, the see-all sheet's booking (getRideStateAsActive of its ride context), stands inline in
            // BottomSheetSeeAllView.
        }
    }
}
