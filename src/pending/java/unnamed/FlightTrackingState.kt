package unnamed

import com.ixratia.wheely.R

sealed class FlightTrackingState : InteractionSource {

    data class FlightSelected(
        val flight: Flight,
        val passenger: PassengerContact?,
        override val context: RideContext?,
        val airportPickupContext: RideScreen,
        val welcomeBoardIsOn: Boolean,
    ) : FlightTrackingState(), FlowState, EffectProvider  {

        // Built once, when the state is created.
        val dialogEffect: ScreenEffect.ShowDialog =
            ScreenEffect.ShowDialog(
                message = DialogMessage(Message3.fromResource(R.string.flight_tracking_already_landed_title)),
                primaryButton = DialogButton(
                    textRes = R.string.flight_tracking_button_request_on_demand,
                    screen = if (airportPickupContext is RideScreen.Catalog) {
                        // A Catalog context supplies its own ride context for the airport route.
                        AirportRoutePoint.FromAirports(
                            airportPickupContext.rideContext,
                            flight.pickup
                        )
                    } else {
                        // Any other screen falls back to this state's context, which may be null.
                        RoutePoint.FromSite(
                            context,
                            flight.pickup
                        )
                    }
                ),
                secondaryButton = DialogButton(
                    textRes = R.string.button_ok,
                    screen = Clear()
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
        override fun effect(): InterceptorKey = dialogEffect

    }
}
