/*
 * Handles clicks for two unrelated views, chosen by an int type given at construction. Type 0
 * reads a transit hubs sheet's route point type and location type, maps the location type to a
 * SearchType, and sends a FromTransitHubsBottomSheet route point back to the same sheet. Any other
 * type logs a support call analytics event, with more detail when the event is an active ride, and
 * then asks a support view holder to dial the support phone number.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickActionListener2 implements View.OnClickListener {
    public final Object context;
    /**
     * Chooses the onClick branch. source, target and context are cast to that branch's types, so
     * objects of other types throw ClassCastException.
     */
    public final int type;
    public final Object source;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchType searchType;
        int i = this.type;
        Object contextValue = this.context;
        Object targetValue = this.target;
        Object sourceValue = this.source;
        switch (i) {
            case 0:
                TransitHubsSheet transitHubsSheet = (TransitHubsSheet) sourceValue;
                RoutePointType catalogSession = transitHubsSheet.getPickingRoutPointType();
                String str = transitHubsSheet.getLocationType();
                // The hash check narrows the string and equals confirms it, since different
                // strings can share a hash. "railway" and "railway_hub" give Railway, "airport"
                // gives Airport, and anything else, such as "bus", gives Unknown.
                int hashCode = str.hashCode();
                if (hashCode != -1004704813) {
                    if (hashCode != -991666997) {
                        if (hashCode == 973536797 && str.equals("railway")) {
                            searchType = SearchType.Railway.INSTANCE;
                        } else {
                            searchType = SearchType.Unknown.INSTANCE;
                        }
                    } else if (str.equals("airport")) {
                        searchType = SearchType.Airport.INSTANCE;
                    } else {
                        searchType = SearchType.Unknown.INSTANCE;
                    }
                } else if (str.equals("railway_hub")) {
                    searchType = SearchType.Railway.INSTANCE;
                } else {
                    searchType = SearchType.Unknown.INSTANCE;
                }
                RideContext rideContext = (RideContext) targetValue;
                // These checks throw if the ride context, route point type or search type is null,
                // before the route point is built.
                Intrinsics.checkNotNullParameter(rideContext, "rideContext");
                Intrinsics.checkNotNullParameter(catalogSession, "routePointType");
                Place.Site site = (Place.Site) contextValue;
                Intrinsics.checkNotNullParameter(searchType, "analyticsLocationType");
                // The sheet that supplied the inputs also receives the resulting route point.
                transitHubsSheet.onReceive(new RoutePoint.FromTransitHubsBottomSheet(rideContext, catalogSession, site, searchType));
                return;
            default:
                NavigationEvent3 navigationEvent3 = (NavigationEvent3) sourceValue;
                NavigationEvent3.ActiveRide activeRide;
                // Only an ActiveRide event carries an order id, status and prebook flag. Any other
                // event, including null, falls back to the generic help call event with no
                // properties.
                if (navigationEvent3 instanceof NavigationEvent3.ActiveRide) {
                    activeRide = (NavigationEvent3.ActiveRide) navigationEvent3;
                } else {
                    activeRide = null;
                }
                if (activeRide != null) {
                    String id = activeRide.getOrderId();
                    Intrinsics.checkNotNullParameter(id, "id");
                    RideStatus3 status = activeRide.getAnalyticsRideStatus();
                    Boolean prebook = activeRide.getAnalyticsIsPrebook();
                    Sequence<Pair<String, Object>> properties = SequencesKt.sequenceOf(
                            new Pair<String, Object>("id", id), new Pair<String, Object>("prebook", prebook), new Pair<String, Object>("status", status));
                    Sequence<Pair<String, Object>> sequence = AnalyticsKt.mapParams(AnalyticsKt.filterParams(properties));
                    // The LinkedHashMap keeps the pairs in the order the sequence yields them, and
                    // the map is wrapped read-only before it goes into the event.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    for (Iterator<Pair<String, Object>> iterator = sequence.iterator(); iterator.hasNext();) {
                        Pair<String, Object> entry = iterator.next();
                        map.put(entry.getFirst(), entry.getSecond());
                    }
                    Map<String, Object> eventProperties = Collections.unmodifiableMap(map);
                    ActionEvent rideEvent = new ActionEvent("Ride - Call Support", eventProperties, kotlin.collections.CollectionsKt.listOf(EventSource.SNOWPLOW));
                    launchTrack(rideEvent);
                } else {
                    ActionEvent actionEvent = new ActionEvent("Help - Call - Start", null, kotlin.collections.CollectionsKt.listOf(EventSource.SNOWPLOW));
                    launchTrack(actionEvent);
                }
                // Dialing happens in both branches. Because tracking is only launched, the dial
                // request does not wait for the event to be logged.
                String number = ((SupportPhone) contextValue).getPhone().getNumber();
                Intrinsics.checkNotNullParameter(number, "phone");
                DeepLinkAction.DialPhone dialPhone = new DeepLinkAction.DialPhone(number);
                SupportViewHolder supportViewHolder = (SupportViewHolder) targetValue;
                supportViewHolder.getClass();
                supportViewHolder.onReceive(dialPhone);
                return;
        }
    }

    /** Logging runs in a coroutine on the analytics scope, so the call starts without waiting for it. */
    private static void launchTrack(ActionEvent event) {
        BuildersKt.launch(Analytics.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            Analytics.INSTANCE.track(event);
            return Unit.INSTANCE;
        });
    }

    /**
     * The parameter order (source, target, context, type) differs from the field declaration
     * order, so callers must pass values in this order.
     */
    public ClickActionListener2(Object source, Object target, Object context, int type) {
        this.type = type;
        this.source = source;
        this.target = target;
        this.context = context;
    }
}
