// Pending: built by no file (its CatalogActionHandler, the sink it emits into, is in no file). It turns the delivery
// checkout's errand offers fetch into FetchResult and CheckoutEvent.Update/ShowNoCoverageError/ShowOutOfStockError/
// ShowGenericError; nothing in the build reduces CheckoutEvent.Update into the delivery step.
package unnamed;

import kotlin.Unit;
import com.ixratia.app.obj.DeliveryServiceOffer;
import com.ixratia.app.obj.ServiceAvailability;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.commons.ui.timepicker.DayTimePicker;

import java.util.Iterator;
import java.util.List;

/**
 * Callback that turns the result of an offers fetch into a fetch result, followed by one checkout
 * event. Both are sent to the sink held in `repository`.
 */
public final class PickupLocationMapper implements OneArgFunction {
    public final CatalogActionHandler repository;
    public final RideContext context;
    public final DeliveryState requestParams;
    /**
     * Although named as the pickup, this point is used as the drop-off when the Update event is
     * built.
     */
    public final Locations.GeoPoint currentPickup;

    public PickupLocationMapper(CatalogActionHandler catalogActionHandler, RideContext rideContext, DeliveryState deliveryRequestParams, Locations.GeoPoint geoPoint) {
        this.repository = catalogActionHandler;
        this.context = rideContext;
        this.requestParams = deliveryRequestParams;
        this.currentPickup = geoPoint;
    }

    @Override
    public final Object invoke(Object object0) {
        Outcome outcome = (Outcome)object0;
        Object value = outcome.value;
        EventSink sink = this.repository;
        RideContext rideContext = this.context;
        // exceptionOrNull below returns null for a success, so exactly one of the two branches
        // runs for each outcome.
        if(!(value instanceof Outcome.Failure)) {
            ErrandServiceOffersResponse response = (ErrandServiceOffersResponse)value;
            Checks.requireNotNull(rideContext, "context");
            Checks.requireNotNull(response, "response");
            // The fetch result is always emitted before the checkout event that follows it.
            sink.emit(new FetchResult.SuccessResult(rideContext, response));
            List<DeliveryServiceOffer> delivery = response.getDelivery();
            DeliveryServiceOffer offer;
            // A missing offer list and an empty one both leave `offer` null, which leads to the
            // no-coverage event.
            if(delivery == null) {
                offer = null;
            }
            else {
                offer = CollectionUtils2.firstOrNull(delivery);
            }
            CheckoutEvent event;
            if(offer == null) {
                event = new CheckoutEvent.ShowNoCoverageError(rideContext);
            }
            else {
                int zero = PickupSlots.ZERO;
                ServiceAvailability serviceAvailability = offer.getService_availability();
                ZoneOffsetValue zoneOffset = ZoneOffsetFactory.create(null, null, offer.getUtc_offset());
                DayTimePicker.Step step = DayTimePicker.Step.FIVE;
                PickupSlots.TimeSlot timeSlot = PickupSlots.latestSlotFor(serviceAvailability, zoneOffset);
                ArrivalTime requestedTime = this.requestParams.time;
                ArrivalTime arrivalTime = timeSlot.start;
                // The requested time is clamped into the slot. With a slot of 10:00 to 18:00, a
                // request for 09:00 gives 10:00 and one for 19:00 gives 18:00. A request for 12:00
                // gives null, meaning no adjustment is needed.
                if(arrivalTime == null || requestedTime.compareTo(arrivalTime) >= 0) {
                    ArrivalTime latest = timeSlot.end;
                    arrivalTime = latest != null && requestedTime.compareTo(latest) > 0 ? latest : null;
                }
                Locations.GeoPoint dropoff = this.currentPickup;
                // Prefer a default pickup in the same city as the drop-off.
                Object matchingPickup = null;
                Iterator iterator = offer.getDefault_pickups().iterator();
                while(iterator.hasNext()) {
                    Object candidate = iterator.next();
                    Address2 candidateAddress = ((Locations.GeoPoint)candidate).getAddress();
                    String city = candidateAddress == null ? null : candidateAddress.getCity();
                    Address2 dropoffAddress = dropoff.getAddress();
                    if(Checks.areEqual(city, dropoffAddress == null ? null : dropoffAddress.getCity())) {
                        matchingPickup = candidate;
                        break;
                    }
                }
                Locations.GeoPoint pickup = (Locations.GeoPoint)matchingPickup;
                if(pickup == null) {
                    // If no default pickup shares the drop-off's city, the first default pickup is
                    // used, or null if there are none.
                    pickup = CollectionUtils2.firstOrNull(offer.getDefault_pickups());
                }
                event = new CheckoutEvent.Update(rideContext, pickup, dropoff, arrivalTime, offer);
            }
            sink.emit(event);
        }
        Throwable error = Outcome.exceptionOrNull(outcome.value);
        if(error != null) {
            // Converts the throwable into the API error type so that its error codes can be
            // checked.
            WheelyApiError wheelyApiError = ThrowableErrorKt.toError(error);
            Checks.requireNotNull(rideContext, "context");
            Checks.requireNotNull(wheelyApiError, "error");
            sink.emit(new FetchResult.FailedResult(rideContext, wheelyApiError));
            CheckoutEvent errorEvent;
            // The error codes are checked in order: the errand limit first, then no coverage. Any
            // other error is shown as a generic error that carries the API error.
            if(wheelyApiError.contains("errand_limit_reached")) {
                errorEvent = new CheckoutEvent.ShowOutOfStockError(rideContext);
            }
            else {
                errorEvent = wheelyApiError.contains("no_coverage_without_city") ? new CheckoutEvent.ShowNoCoverageError(rideContext) : new CheckoutEvent.ShowGenericError(rideContext, wheelyApiError);
            }
            sink.emit(errorEvent);
        }
        return Unit.INSTANCE;
    }
}
