/*
 * Sealed set of home screen events: the home being attached, opening book-more, an active order or
 * a chat, closing the chat, showing a driver-found message, and time ticks. NotifyHomeAttached and
 * CloseChat define equals, hashCode and toString by hand with fixed hash values. The other events
 * are data classes, compared by their constructor fields.
 */
package unnamed

internal sealed class HomeEvent : EventMarker3 {

    internal object NotifyHomeAttached : HomeEvent(), Reportable, ComputeMarker, UiAction2,
        LayoutMarker, ActionMarker, HomeAttachedMarker {
        /**
         * Because an object has a single instance, the identity check and the type check give the
         * same answer.
         */
        override fun equals(other: Any?): Boolean = this === other || other is NotifyHomeAttached
        override fun hashCode(): Int = -297802264
        override fun toString() = "NotifyHomeAttached"
    }

    internal data class OpenBookMore(val analyticsSource: ScreenKey) :
        HomeEvent(),
        CancellableContract,
        ScreenState6

    internal data class OpenActiveOrder(val orderId: String) : HomeEvent()

    internal data class OpenChat(val orderId: String) :
        HomeEvent(), ResultMarker, EventMarker2, ComposeMarker, HasAnalyticsData

    internal object CloseChat : HomeEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is CloseChat
        override fun hashCode(): Int = -408290924
        override fun toString() = "CloseChat"
    }

    data class ShowDriverNowFound(val order: RideOrder, val popupAction: ScreenEffect.ShowMessage) :
        HomeEvent(),
        RideEffect,
        StateGuard {
        /**
         * The transition is popupAction, declared in the body, so equals and copy see only
         * popupAction.
         */
        override fun createTransition(): InterceptorKey = popupAction
    }

    internal data class Tick(val now: FlightTime) : HomeEvent()
}
