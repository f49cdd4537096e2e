// Why it waits: the ride details' legal cell click ("History - Journey - Legal - Open", then the web view); nothing in the
// build or the first commit sets it on RideDetailsScreen's legalCell, and AnalyticsKt.events, MappingSequence,
// AnalyticsLogCoroutine are in other shapes or no file.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Click handler for the journey legal link. It logs an analytics event, then asks the router to
 * open route in a web view.
 */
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
        AnalyticsEvents analyticsEvents = AnalyticsKt.events;
        Holder[] holderArr = new Holder[1];
        RideDetailsViewModel rideDetailsViewModel = this.item;
        analyticsEvents.getClass();
        String id = rideDetailsViewModel.orderId;
        // A null orderId throws here, before any event is logged or the page opens.
        Intrinsics.checkNotNullParameter(id, "id");
        holderArr[0] = new Holder("id", id);
        MappingSequence sequence = ParamMapper.map(AppendHelperLite.build(ListUtil.toList(holderArr)));
        LinkedHashMap map = new LinkedHashMap<>();
        // The mapped holders go into an insertion-ordered map, so a repeated key keeps its last
        // value.
        for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            Holder holder = (Holder) sequence.transform.invoke(next);
            map.put(holder.first, holder.second);
        }
        Map readOnly = MapUtils.readOnly(map);
        List sources = LocaleLists.listOf(EventSource.SNOWPLOW);
        // The event carries only the order id and goes only to the SNOWPLOW source.
        ActionEvent event = new ActionEvent("History - Journey - Legal - Open", readOnly, sources);
        // Logging runs in a coroutine on the analytics scope, so the web view opens without
        // waiting for it.
        CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(event, null), 3);
        SupportTopic2.RideDetailsLegalTopic topic = SupportTopic2.RideDetailsLegalTopic.instance;
        UiAction.ShowWebView create = CommentFactory.create(null, this.route, null, topic, false, 45);
        RideDetailsScreen rideDetailsScreen = this.router;
        rideDetailsScreen.getClass();
        rideDetailsScreen.onReceive(create);
    }
}
