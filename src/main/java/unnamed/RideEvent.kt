/*
 * Defines the ride screen events, each dismissible and carrying analytics data; only
 * ActiveRideAppear holds fields: order id, optional status and guest flag.
 */
package unnamed

sealed class RideEvent : DismissibleScreen {
    
    data class ActiveRideAppear(val orderId: String, val orderStatus: String?, val isGuest: Boolean?) : 
        RideEvent(), HasAnalyticsData {
        override val isDismissible = true
    }

    data object RideConfirmationAppear : 
        RideEvent(), HasAnalyticsData {
        override val isDismissible = true
    }

    data object RidePickupAppear : 
        RideEvent(), HasAnalyticsData {
        override val isDismissible = true
    }

    data object RideConfirmationCancel : 
        RideEvent(), HasAnalyticsData {
        override val isDismissible = true
    }
}
