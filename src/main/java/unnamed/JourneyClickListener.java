/*
 * Click handler for a ride details item that records an analytics action event carrying the item's
 * order id, then asks the ride details screen to open the stored route as a web view. The event's
 * properties come from AnalyticsKt.mapParams, are copied into a read-only map and sent to one
 * event source. Tracking runs in a coroutine on the Analytics scope, so onClick returns without
 * waiting for it.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class JourneyClickListener implements View.OnClickListener {
    public final RideDetailsViewModel item;
    public final RideDetailsScreen router;
    public final String route;

    public JourneyClickListener(RideDetailsViewModel rideDetailsViewModel, RideDetailsScreen rideDetailsScreen, String str) {
        this.item = rideDetailsViewModel;
        this.router = rideDetailsScreen;
        this.route = str;
    }

    @Override
    public final void onClick(View view) {
        String id = this.item.getOrderId();
        // A null order id throws here, before any event is built or the web view is requested.
        Intrinsics.checkNotNullParameter(id, "id");
        // The properties in their analytics form, in an insertion-ordered map, so a repeated key keeps its last value.
        Sequence<Pair<String, Object>> sequence = AnalyticsKt.mapParams(SequencesKt.sequenceOf(new Pair<String, Object>("id", id)));
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Iterator<Pair<String, Object>> iterator = sequence.iterator(); iterator.hasNext();) {
            Pair<String, Object> holder = iterator.next();
            map.put(holder.getFirst(), holder.getSecond());
        }
        Map<String, Object> readOnly = Collections.unmodifiableMap(map);
        List<EventSource> sources = CollectionsKt.listOf(EventSource.SNOWPLOW);
        ActionEvent event = new ActionEvent("History - Journey - Legal - Open", readOnly, sources);
        // Because tracking is launched rather than called, it may run after onReceive below; the
        // click never waits for analytics.
        BuildersKt.launch(Analytics.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            Analytics.INSTANCE.track(event);
            return Unit.INSTANCE;
        });
        SupportTopic2.RideDetailsLegal topic = SupportTopic2.RideDetailsLegal.INSTANCE;
        UiAction.ShowWebView create = CommentFactory.INSTANCE.createWebViewAction(null, this.route, null, true, topic, true);
        RideDetailsScreen rideDetailsScreen = this.router;
        // getClass throws NullPointerException on a null router, after the event launch has
        // already started.
        rideDetailsScreen.getClass();
        rideDetailsScreen.onReceive(create);
    }
}
