/*
 * Click listener whose untyped fields are cast according to mode. Mode 0 builds a long-journey
 * tariff URL, logs an analytics action carrying the rate's lower-case name, and opens a sheet
 * showing that URL. Any other mode sends a receipt-download action for the ride's order to the
 * details screen.
 */
package unnamed;

import android.view.View;

import com.ixratia.wheely.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClickHandler12 implements View.OnClickListener {
    public final int mode;
    public final Object activity;
    public final Object item;
    public final Object fragment;

    public ClickHandler12(Object activity, Object item, Object fragment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Each branch casts activity, item and fragment to different types, so the constructor
        // arguments must match the mode or a ClassCastException follows.
        switch (mode) {
        case 0: {
            com.ixratia.app.obj.Service2 service = ((com.ixratia.app.obj.ServiceOffer) activity).getService();
            RateType rateType = RateType.LONG_JOURNEY_RATES;
            com.ixratia.app.obj.LongJourney.LongJourneyKey longJourneyRate = (com.ixratia.app.obj.LongJourney.LongJourneyKey) item;
            String obj = com.ixratia.app.obj.RouteUrls.urlStringWithTabAndDrop(service, rateType, longJourneyRate.lowerCaseName());
            // A null URL skips both the analytics event and the sheet.
            if (obj != null) {
                AnalyticsKt.screenTracker.getClass();
                AnalyticsHolder.instance.getClass();
                Pair<String, String>[] pairArr = new Pair[1];
                String lowerCaseName = longJourneyRate.lowerCaseName();
                NullChecks.checkNotNull(lowerCaseName, "name");
                pairArr[0] = new Pair<>("name", lowerCaseName);
                MappedSequence sequence = PropertyMapper.map(MiscUtils3.mapping(Sequencer.sequenceOf(pairArr)));
                LinkedHashMap properties = new LinkedHashMap<>();
                // Copies the mapped pairs into an insertion-ordered map; a repeated key keeps its
                // last value.
                for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
                    Object element = iterator.next();
                    Pair pair = (Pair) sequence.mapper.invoke(element);
                    properties.put(pair.first, pair.second);
                }
                Map eventProperties = MapUtils.unmodifiable(properties);
                List sources = ErrorReporter.listOf(EventSource.SNOWPLOW);
                ActionEvent event = new ActionEvent("Ride - Confirmation - For a Day - Tariff - Open", eventProperties, sources);
                // Tracking runs as a coroutine in the analytics scope, so the click does not wait
                // for it.
                CoroutineBuilders.launch(AnalyticsKt.analyticsScope, null, null, new TrackEventBlock(event, null), 3);
                final SheetHost sheetHost = (SheetHost) fragment;
                String string = sheetHost.context.getString(R.string.chauffeur_for_a_day_sheet_title);
                // The sheet is titled from a string resource and loads the URL built above.
                sheetHost.showSheet(CommentFactory.create(string, obj, null, null, false, 60));
            }
            return;
        }
        default: {
            WheelyUrl wheelyUrl = (WheelyUrl) activity;
            // Without a URL the click does nothing.
            if (wheelyUrl != null) {
                String orderId = ((RideDetailsViewModel) fragment).orderId;
                NullChecks.checkNotNull(orderId, "orderId");
                final TripAction.DownloadReceipt downloadReceipt = new TripAction.DownloadReceipt(wheelyUrl, orderId);
                final RideDetailsScreen rideDetailsScreen = (RideDetailsScreen) item;
                // The screen handles the download; this listener only builds the action.
                rideDetailsScreen.onReceive(downloadReceipt);
            }
            return;
        }
        }
    }
}
