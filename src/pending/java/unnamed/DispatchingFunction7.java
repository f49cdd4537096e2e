/*
 * Carries a receiver and an argument into one of five bodies chosen by selector. The bodies build
 * a route-input action, turn a flight lookup result into a store event, turn a comment-change
 * result into a store event, create a phone-change screen, or finish a crossfade. Results wrapped
 * in K92 all follow one pattern: the wrapped value goes to K92.C. A null answer picks the success
 * event, while any other answer is mapped to a WheelyApiError. The chosen event is dispatched
 * before HT2.C is returned.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.ViewGroup;

import com.ixratia.app.architecture.screens.home.ride.servicepicker.ServiceSummaryView;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.List;
import java.util.Map;

/**
 * Single function object that runs one of several bodies, chosen by {@code selector}.
 */
public final class DispatchingFunction7 implements wE0 {
    /**
     * Values 0 to 3 pick a body in invoke, and any other value picks the crossfade body.
     */
    public final int selector;
    public final Object receiver;
    public final Object argument;

    /**
     * The receiver and argument types must match what the selected body casts them to, or invoke
     * throws ClassCastException.
     */
    public DispatchingFunction7(Object receiver, int what, Object argument) {
        this.selector = what;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object raw) {
        switch (selector) {
            case 0: {
                String it = (String) raw;
                // The argument is a map entry whose key is the CatalogSession, and raw is the new
                // input text.
                return new com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointAction.RoutePointInputChanged(((com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet) receiver).rideContext, (CatalogSession) ((Map.Entry) argument).getKey(), it);
            }
            case 1: {
                Object value = ((K92) raw).C;
                AirportPickupStore store = (AirportPickupStore) receiver;
                AirportPickupContext airportPickupContext = store.airportPickupContext;
                AppPreferences preferences = store.preferences;
                // Reads the delegated preference property at index 1
                W61<Object> property = AppPreferences.delegatedProperties[1];
                boolean welcomeBoardAirportsEnabled = preferences.welcomeBoardAirportsEnabled.getValue(preferences, property);
                Context context = store.context;
                Throwable error = K92.C(value);
                FlightTrackingEvent event;
                if (error == null) {
                    // On success the wrapped value is used as a List and the argument as the
                    // Contact.
                    List list = (List) value;
                    RideContext rideContext = airportPickupContext.getRideContext();
                    Contact contact = (Contact) argument;
                    event = new FlightTrackingEvent.FindFlightSucceeded(list, rideContext, airportPickupContext, contact, welcomeBoardAirportsEnabled);
                } else {
                    // The error event takes the store's context, while the success event takes the
                    // contact and the preference flag instead.
                    WheelyApiError apiError = ThrowableErrorKt.toError(error);
                    RideContext rideContext = airportPickupContext.getRideContext();
                    event = new FlightTrackingEvent.FlightError(apiError, rideContext, context);
                }
                store.dispatch(event);
                return HT2.C;
            }
            case 2: {
                Object value = ((K92) raw).C;
                RideContext rideContext = (RideContext) argument;
                Throwable error = K92.C(value);
                OrderFlowEvent event;
                if (error == null) {
                    Order order = ((OrderResponse) value).getOrder();
                    event = new OrderFlowEvent.ChangeCommentSuccess(rideContext, order);
                } else {
                    WheelyApiError apiError = ThrowableErrorKt.toError(error);
                    event = new OrderFlowEvent.ChangeCommentError(apiError);
                }
                // Dispatch goes through the receiver, which is cast to OrderActionReducer2 and
                // held as a BaseStore.
                BaseStore store = (OrderActionReducer2) receiver;
                store.dispatch(event);
                return HT2.C;
            }
            case 3: {
                ProfileEditView profileEditView = (ProfileEditView) receiver;
                // The same ViewGroup argument fills both container parameters, and raw is ignored.
                return new PhoneChangeScreen(profileEditView.activity, (ViewGroup) argument, (ViewGroup) argument, profileEditView.component);
            }
            default:
                // raw must be the finished Animator.
                return ServiceSummaryView.onCrossfadeFinished((ServiceSummaryView) receiver, (ServiceSummaryViewModel) argument, (Animator) raw);
        }
    }
}
