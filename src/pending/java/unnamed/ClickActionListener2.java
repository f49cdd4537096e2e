package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One listener class for two click actions chosen by type: 0 builds a transit hub route point, any
 * other value starts a support call. What source, target and context hold depends on type.
 */
public final class ClickActionListener2 implements View.OnClickListener {
    public final Object context;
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
                CatalogSession catalogSession = transitHubsSheet.pickingRoutPointType;
                // locationType must not be null, or hashCode throws NullPointerException.
                String str = transitHubsSheet.locationType;
                // The hash only narrows the choice; equals confirms it, since different strings
                // can share a hash.
                int hashCode = str.hashCode();
                if (hashCode != -1004704813) {
                    if (hashCode != -991666997) {
                        // Both railway and railway_hub map to Railway; any other string maps to
                        // Unknown.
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
                H01.F(rideContext, "rideContext");
                H01.F(catalogSession, "routePointType");
                Place.Site site = (Place.Site) contextValue;
                H01.F(searchType, "analyticsLocationType");
                transitHubsSheet.onReceive(new RoutePoint.FromTransitHubsBottomSheet(rideContext, catalogSession, site, searchType));
                return;
            default:
                NavigationEvent3 navigationEvent3 = (NavigationEvent3) sourceValue;
                NavigationEvent3.ActiveRide activeRide;
                // A null event or one that is not an ActiveRide takes the generic help-call
                // branch.
                if (navigationEvent3 instanceof NavigationEvent3.ActiveRide) {
                    activeRide = (NavigationEvent3.ActiveRide) navigationEvent3;
                } else {
                    activeRide = null;
                }
                if (activeRide != null) {
                    // getClass() throws NullPointerException if screenTracker is null; its result
                    // is unused.
                    AnalyticsKt.screenTracker.getClass();
                    KeyValue[] properties = new KeyValue[3];
                    String id = activeRide.id;
                    H01.F(id, "id");
                    RideStatus status = activeRide.status;
                    properties[0] = new KeyValue<>("id", id);
                    Boolean prebook = activeRide.prebook;
                    properties[1] = new KeyValue<>("prebook", prebook);
                    properties[2] = new KeyValue<>("status", status);
                    MappedSequence sequence = AnalyticsPropertyMapper.map(AnalyticsPropertyFilter.filter(ArrayHelpers.asSequence(properties)));
                    LinkedHashMap map = new LinkedHashMap();
                    for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
                        Object item = iterator.next();
                        KeyValue entry = (KeyValue) sequence.transform.invoke(item);
                        // LinkedHashMap keeps insertion order, and a repeated key keeps the later
                        // value.
                        map.put(entry.key, entry.value);
                    }
                    Map eventProperties = MapUtils.toMap(map);
                    ActionEvent rideEvent = new ActionEvent("Ride - Call Support", eventProperties, kotlin.collections.CollectionsKt.listOf(EventSource.SNOWPLOW));
                    CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(rideEvent, null), 3);
                } else {
                    AnalyticsKt.propertyTracker.getClass();
                    ActionEvent actionEvent = new ActionEvent("Help - Call - Start", null, kotlin.collections.CollectionsKt.listOf(EventSource.SNOWPLOW));
                    CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(actionEvent, null), 3);
                }
                // In both branches the phone is dialed after the analytics event is handed to the
                // launcher.
                String number = ((SupportPhone) contextValue).getPhone().getNumber();
                H01.F(number, "phone");
                DeepLinkAction.DialPhone dialPhone = new DeepLinkAction.DialPhone(number);
                SupportViewHolder supportViewHolder = (SupportViewHolder) targetValue;
                supportViewHolder.getClass();
                supportViewHolder.onReceive(dialPhone);
                return;
        }
    }

    /**
     * Argument order is source, target, context, type, which differs from field order.
     */
    public ClickActionListener2(Object source, Object target, Object context, int type) {
        this.type = type;
        this.source = source;
        this.target = target;
        this.context = context;
    }
}
