/*
 * Defines the closed set of main-screen actions: the pay-debt sheet, payment, profile, history,
 * preferences, membership, the debts notification and the rate prompt. Each member also implements
 * marker or contract interfaces, and the objects carry fixed toString names. Because the class is
 * sealed, a when over it must cover every member listed here.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

sealed class MainScreenAction : ContinuationHelper, Action2 {

    data class PayDebtSheet(
        val doAfterSuccess: Action2?,
        override val context: RideContext?
    ) : MainScreenAction(),
        TaggedMarker,
        ValueHolder10,
        StateGuard {
        /**
         * Every PayDebtSheet holds ScreenEffect.Close, and createTransition returns that same
         * value regardless of doAfterSuccess or context.
         */
        val resultFlow = ScreenEffect.Close

        override fun createTransition(): InterceptorKey = resultFlow
    }

    data object ClosePayDebtSheet : MainScreenAction(), TaggedMarker

    data object OpenPayment : MainScreenAction(), CancellableContract, CompletionSource {
        override fun toString() = "OpenPayment"
    }

    data object OpenProfile : MainScreenAction(), ScreenSpec, CancellableContract {
        override fun toString() = "OpenProfile"
    }

    data object OpenHistory : MainScreenAction(), CancellableContract {
        override fun toString() = "OpenHistory"
    }

    data object OpenPreferences : MainScreenAction(), CancellableContract {
        override fun toString() = "OpenPreferences"
    }

    data class OpenMembership(val analyticsSource: RideFlowStep?) : MainScreenAction(), CancellableContract, OrderStateSource, MembershipAction {
    }

    /**
     * The debts notification is opened or closed. Written from their caller: AnalyticsMiddleware
     * ("Debts - Notification - Open", DebtsTracker.trackNotificationClose).
     */
    data object OpenDebtsNotification : MainScreenAction(), DebtsAction, CancellableContract

    data object CloseDebtsNotification : MainScreenAction(), DebtsAction

    /**
     * Carries the order being rated together with a cancellation id string.
     */
    data class ShowRate(
        val order: OrderHistoryItem,
        val cancellationId: String
    ) : MainScreenAction(), CancellableContract, ActionMarker3
}
