/*
 * Maps an Order to a DriverViewModel for display, turning blank or missing fields into nulls.
 */
package unnamed

import android.content.Context
import java.text.DecimalFormat

/** The active ride sheet's mapper (its fareFormatter): LambdaSwitch case 0 reads its context and its siteFormatter. */
class RideInfoMapper(val context: Context,
                     val siteFormatter: ClientService,
                     private val format: DecimalFormat) {
    fun toRideInfo(order: Order): DriverViewModel {
        // A null or blank name becomes null, so the view model never holds empty name text.
        val driverName = OrderStatusUtils.getDriverName(order)
                .takeIf { !(it.isNullOrBlank()) }
        // A missing rating is treated as 0.0, and a rating of 0.0 or below becomes null rather
        // than a formatted zero.
        val driverRating = order.driver?.rating
                .takeIf { (it ?: 0.0) > 0.0 }
                ?.let { format.format(it) }
        val driverPhotoUrl = order.driver?.photo_url?.resolve()
        val plateNumber = order.vehicle?.licensePlate
        val carName = order.vehicle?.name
        // The welcome board text is dropped once isServing reports the order as being served.
        val welcomeBoardText = if (OrderStatusUtils.isServing(order)) {
            null
        } else {
            order.pickup_details?.welcome_board_text
        }

        return DriverViewModel(
                driverName = driverName,
                driverRating = driverRating,
                driverPhotoUrl = driverPhotoUrl,
                carName = carName,
                plateNumber = plateNumber,
                welcomeBoardText = welcomeBoardText)
    }
}
