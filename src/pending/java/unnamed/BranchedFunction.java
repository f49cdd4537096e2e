/*
 * Packs three unrelated one-argument callbacks into one function object, with kind choosing the
 * branch and receiver and context carrying the objects each branch casts them to. Kind 0 forwards
 * a picked site to LocationPickerMiddleware, kind 1 turns a loaded orders snapshot into a
 * UserStateMessage.Loaded for UserStateStore, and any other kind builds a flight option for the
 * airport pickup screen. The casts are unchecked, so a kind paired with the wrong receiver or
 * context fails with ClassCastException when invoked.
 */
package unnamed;

import com.ixratia.app.obj.OrderHistoryItem;
import com.ixratia.app.obj.ServiceOffer;

import java.util.List;

public final class BranchedFunction implements wE0 {
    public final int kind;
    public final Object receiver;
    public final Object context;

    public BranchedFunction(Object receiver, int kind, Object context) {
        this.kind = kind;
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                SiteTarget.ZonedOrigin site = (SiteTarget.ZonedOrigin) arg;
                this.invoke(site);
                // Side-effect branches return HT2.C rather than a computed value; only the default
                // branch returns a new object.
                return HT2.C;
            }
            case 1: {
                Object value = ((K92) arg).C;
                // When the wrapped value is a K92.cON instance nothing is dispatched, and the
                // branch still returns HT2.C.
                if (!(value instanceof K92.cON)) {
                    OrdersSnapshot snapshot = (OrdersSnapshot) value;
                    List<ActiveOrder> activeOrders = snapshot.activeOrders;
                    UserState userState = (UserState) this.context;
                    // The user state and each list go through H01.F with their field name before
                    // the Loaded message is built.
                    H01.F(userState, "userState");
                    H01.F(activeOrders, "activeOrders");
                    List<OrderHistoryItem> terminatedOrders = snapshot.terminatedOrders;
                    H01.F(terminatedOrders, "terminatedOrders");
                    List<ServiceOffer> services = snapshot.services;
                    H01.F(services, "services");
                    List<Variation> variations = snapshot.variations;
                    H01.F(variations, "variations");
                    List<PaymentProvider> debtProviders = snapshot.availableDebtPaymentProviders;
                    H01.F(debtProviders, "availableDebtPaymentProviders");
                    List<PaymentProvider> addCardProviders = snapshot.availableAddCardPaymentProviders;
                    H01.F(addCardProviders, "availableAddCardPaymentProviders");
                    UserStateMessage.Loaded message = new UserStateMessage.Loaded(userState, activeOrders, terminatedOrders, services, variations, snapshot.details, debtProviders, addCardProviders, snapshot.extras);
                    Dispatcher dispatcher = (UserStateStore) this.receiver;
                    dispatcher.dispatch(message);
                }
                return HT2.C;
            }
            // Every kind other than 0 and 1 lands here, for example 2 or -1.
            default: {
                Flight flight = (Flight) arg;
                H01.F(flight, "flight");
                AirportPickupScreen.State state = (AirportPickupScreen.State) this.receiver;
                PickupLocation location = state.location;
                // Passed through to the option as its last constructor argument.
                boolean hasSelection = ValueChecks.isPresent(state.selection);
                AirportPickupContext pickupContext = (AirportPickupContext) this.context;
                H01.F(pickupContext, "airportPickupContext");
                return new FlightPickerItem.FlightOption(flight, location, pickupContext.getAirport(), pickupContext, hasSelection);
            }
        }
    }


    private void invoke(SiteTarget.ZonedOrigin site) {
        H01.F(site, "newSiteTarget");
        final LocationPickerMiddleware.PickerContext session = (LocationPickerMiddleware.PickerContext) this.context;
        CatalogSession catalogSession = session.catalogSession;
        SearchType searchTypeSelector = session.analyticsLocationType;
        LocationPickerMiddleware middleware = (LocationPickerMiddleware) this.receiver;
        middleware.showPickedLocation(searchTypeSelector, catalogSession, site);
    }


}
