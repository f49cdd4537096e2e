// Written from their callers: ScreenAction4 (its cases implement these), ConditionalSource (extends BaseSource),
// and RideActionHandler, which takes the ride screen's actions of its own ride context.
package unnamed

/** A ride screen's action: it names the ride context it came from. */
interface ActionMarker5 : Action2 {
    val context: RideContext
}

/** A source of a conditional action (ConditionalSource, KeyedProvider); no member is read. */
interface BaseSource

/** The pickup time option's actions (ScreenAction4.SelectPickupTimeOption); no member is read. */
interface PickupTimeOptionMarker

/** Actions that bring a new payment card (ScreenAction4.UpdateUserWithNewCard); no member is read. */
interface PaymentCardMarker
