package unnamed

import com.ixratia.wheely.R

sealed class FlightTrackingState : InteractionSource {

    // Joined: its FlowState and EffectProvider are StateGuard (isValidState, and effect() is createTransition), as
    // FlightTrackingEvent.FindFlightSucceeded's; the dialog's parts are the build's (Message3, DialogButton's titleRes
    // and action, RoutePoint.FromAirports, HomeAction.GoToSite for RoutePoint.FromSite, SerializerProvider for Clear).
    data class FlightSelected(
        val flight: Flight,
        val passenger: PassengerContact?,
        override val context: RideContext?,
        val airportPickupContext: RideScreen,
        val welcomeBoardIsOn: Boolean,
    ) : FlightTrackingState(), StateGuard {

        // Built once, when the state is created.
        val dialogEffect: ScreenEffect.ShowDialog =
            ScreenEffect.ShowDialog(
                message = Message3(MessageText.Resource(R.string.flight_tracking_already_landed_title)),
                primaryButton = DialogButton(
                    titleRes = R.string.flight_tracking_button_request_on_demand,
                    action = if (airportPickupContext is RideScreen.Catalog) {
                        // A Catalog context supplies its own ride context for the airport route.
                        RoutePoint.FromAirports(
                            airportPickupContext.rideContext,
                            location = flight.pickup
                        )
                    } else {
                        // Any other screen falls back to this state's context, which may be null.
                        HomeAction.GoToSite(
                            context,
                            site = flight.pickup
                        )
                    }
                ),
                secondaryButton = DialogButton(
                    titleRes = R.string.button_ok,
                    action = SerializerProvider()
                )
            )

        /**
         * The state stays valid only while the flight is LANDED. Any other status invalidates it.
         */
        override fun isValidState(state: AppState): Boolean {
            return flight.status == Flight.FlightStatus.LANDED
        }

        /**
         * Every call returns the same dialog instance.
         */
        override fun createTransition(): InterceptorKey = dialogEffect

    }
}
