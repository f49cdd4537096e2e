package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the "Ride - Confirmation - Fail" analytics event with the ride details
 * and the given failure message as properties: eta, payment_type, payment_name,
 * pickup_source, dropoff_source, service_name, another_passenger, welcome_board,
 * prebook and reason.
 */
public final class RideFailTracker implements Function1 {

    public final String eta;
    public final PaymentType paymentType;
    public final RideCheckout.Request rideDetails;

    public RideFailTracker(String eta, PaymentType paymentType, RideCheckout.Request rideDetails) {
        this.eta = eta;
        this.paymentType = paymentType;
        this.rideDetails = rideDetails;
    }


    @Override
    public final Object invoke(Object obj) {
        // There is one slot per property, and the array order becomes the key order of the event
        // map.
        Pair2[] properties = new Pair2[10];
        String message = (String) obj;
        Intrinsics.F(message, "it");
        RideCheckout.Request rideDetails = this.rideDetails;
        String paymentName = rideDetails.paymentName;
        // The raw message is wrapped in FailureReason.Message rather than sent as a plain string.
        FailureReason.Message reason = new FailureReason.Message(message);
        String eta = this.eta;
        PaymentType cm = this.paymentType;
        SearchType pickupSource = rideDetails.pickupType;
        Intrinsics.F(pickupSource, "pickup_source");
        SearchType dropoffSource = rideDetails.dropoffType;
        Intrinsics.F(dropoffSource, "dropoff_source");
        String serviceName = rideDetails.serviceName;
        Intrinsics.F(serviceName, "service_name");
        properties[0] = new Pair2("eta", eta);
        properties[1] = new Pair2("payment_type", cm);
        properties[2] = new Pair2("payment_name", paymentName);
        properties[3] = new Pair2("pickup_source", pickupSource);
        properties[4] = new Pair2("dropoff_source", dropoffSource);
        properties[5] = new Pair2("service_name", serviceName);
        properties[6] = new Pair2("another_passenger", rideDetails.hasPassenger);
        properties[7] = new Pair2("welcome_board", rideDetails.hasWelcomeBoard);
        properties[8] = new Pair2("prebook", rideDetails.isPrebook);
        properties[9] = new Pair2("reason", reason);
        // Entries pass through filterValues and mapEntries before insertion, so fewer than ten
        // properties may reach the map.
        MappedSequence sequence = MiscUtils3.mapEntries(Sequencer.filterValues(ListUtil.toSequence(properties)));
        LinkedHashMap map = new LinkedHashMap();
        for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            Pair2 pair = (Pair2) sequence.transform.invoke(next);
            // LinkedHashMap keeps insertion order, and a repeated key would keep its last value.
            map.put(pair.first, pair.second);
        }
        Map eventProperties = MapUtils.toReadOnlyMap(map);
        // The same event goes to both listed providers.
        List providers = CollectionUtils.listOf(new EventSource[]{EventSource.BRAZE, EventSource.SNOWPLOW});
        ActionEvent event = new ActionEvent("Ride - Confirmation - Fail", eventProperties, providers);
        // Tracking is launched on the analytics scope, so invoke returns before the event is sent.
        CoroutineUtils.launch(Analytics.scope, null, null, new TrackEventTask(event, null), 3);
        return Unit.INSTANCE;
    }
}
