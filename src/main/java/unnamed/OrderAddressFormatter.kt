/*
 * Turns order-history items into display strings for pickup and dropoff addresses, using the
 * SiteFormatter passed to each call.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.OrderHistoryItem.Companion.isGuestJourney
import com.ixratia.app.obj.isDelivery
import com.ixratia.wheely.R

class OrderAddressFormatter(
    val context: Context,
    val siteFormatter: SiteFormatter
) {

    val priceFormatter = PriceFormatter()

    /**
     * Returns null for items that failed decryption or are guest journeys. When the dropoff is
     * missing, it returns the order_list_no_dropoff_title string instead.
     */
    fun dropoffAddress(item: OrderHistoryItem, formatter: SiteFormatter): String? {
        return if (!item.isSuccessfullyDecrypted() || item.isGuestJourney()) {
            null
        } else {
            val dropoff = item.data.dropoff
            if (dropoff != null) {
                formatter.format(dropoff)
            } else {
                context.getString(R.string.order_list_no_dropoff_title)
            }
        }
    }

    companion object {

        /**
         * Returns null when there is no pickup, or when the item is a guest journey or a delivery.
         */
        @JvmStatic
        fun pickupAddress(item: OrderHistoryItem, formatter: SiteFormatter): String? =
            item.data.pickup
                ?.takeIf { !item.isGuestJourney() && !item.isDelivery() }
                ?.let { formatter.format(it) }
    }
}
