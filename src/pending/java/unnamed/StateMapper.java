/*
 * Maps an AppState to view state for a ConfirmationSheet, with mode choosing the mapping. Mode 0
 * builds a ConfirmButtonState from the location, the current order time, the ride info and the
 * active booking. Any other mode pairs the active booking state with the ride info. Both modes
 * find the ride through the sheet's rideContext and return null when the data they need is absent.
 */
package unnamed;

public final class StateMapper implements Function1 {
    public final int mode;
    public final ConfirmationSheet sheet;

    public StateMapper(ConfirmationSheet confirmationSheet, int i) {
        this.mode = i;
        this.sheet = confirmationSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                ConfirmationSheet confirmationSheet = this.sheet;
                // Preferences are read through the sheet's first property delegate and are only
                // used for the welcome board check below.
                AppPreferences preferences = (AppPreferences) confirmationSheet.preferencesDelegate.getValue(confirmationSheet, ConfirmationSheet.propertyDelegates[0]);
                ServicePickerState rideInfo = RideContextKt.getRideInfo(appState, confirmationSheet.rideContext);
                OrderContext.Screen orderContextState = OrderStateKt.getOrderContextState(appState);
                TimeInstant currentTime = orderContextState != null ? orderContextState.currentTime : null;
                ConfirmButtonState confirmButtonState = null;
                // A button state is built only when both ride info and the current time exist. For
                // example, with no order context screen the time is null, so the result is null.
                if (!(rideInfo == null || currentTime == null)) {
                    RideStates.BookingState bookingState = RideContextKt.getRideStateAsActive(appState, confirmationSheet.rideContext);
                    boolean z = false;
                    PickupState siteState;
                    // Without an active booking or a pickup state the welcome board flag stays
                    // false, and preferences are not consulted.
                    if (!(bookingState == null || (siteState = bookingState.pickupState) == null)) {
                        z = BookingUtils.isWelcomeBoardEnabled(siteState, preferences);
                    }
                    boolean z2 = z;
                    PickupState pickupState;
                    // The remaining booking fields become null when there is no active booking, so
                    // a button state is still produced in that case.
                    SearchOrigin searchOrigin = (bookingState == null || (pickupState = bookingState.pickupState) == null) ? null : pickupState.siteTarget;
                    ArrivalTime pickupTime = bookingState != null ? bookingState.pickupTime : null;
                    Boolean isConfirming = bookingState != null ? Boolean.valueOf(bookingState.isConfirming) : null;
                    Object flight = null;
                    if (bookingState != null) {
                        flight = bookingState.flight;
                    }
                    // Only whether a flight is set is passed on, not the flight value itself.
                    confirmButtonState = new ConfirmButtonState(appState.location, currentTime, rideInfo, searchOrigin, pickupTime, isConfirming, flight != null, z2);
                }
                return confirmButtonState;
            }
            default: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "state");
                ConfirmationSheet confirmationSheet = this.sheet;
                RideStates.BookingState rideStateAsActive = RideContextKt.getRideStateAsActive(appState, confirmationSheet.rideContext);
                Pair pair;
                // No active booking gives null instead of a pair; the ride info inside the pair
                // may still be null.
                if (rideStateAsActive != null) {
                    ServicePickerState rideInfo = RideContextKt.getRideInfo(appState, confirmationSheet.rideContext);
                    pair = new Pair<>(rideStateAsActive, rideInfo);
                } else {
                    pair = null;
                }
                return pair;
            }
        }
    }
}
