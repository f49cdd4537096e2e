package unnamed

import android.text.TextUtils
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.zoneOffset
import java.time.OffsetDateTime
import java.time.ZoneId

object OrderStatusUtils {

    val transliterator = LetterTransliterator()

    private val IN_PROGRESS_STATUSES = arrayOf(
        "accepted", "on_the_way", "serving", "arrived"
    ).toSet()

    val FINISHED_STATUSES = arrayOf(
        "done", "cancelled", "failed", "no_show"
    ).toSet()

    /**
     * Statuses may be in more than one set; "accepted" is both in progress and searching.
     */
    private val SEARCHING_STATUSES = arrayOf(
        "looking_for_drivers", "car_not_found", "accepted", "on_the_way", "arrived"
    ).toSet()

    @JvmStatic
    fun isUnrated(feedback: Feedback): Boolean {
        // Unrated only when the rating is exactly 0.0 and there is no comment.
        return feedback.rating == 0 && feedback.comment.isNullOrEmpty()
    }

    @JvmStatic
    fun isAccepted(order: Order): Boolean {
        // Calling equals on the literal gives false rather than throwing when status is null.
        return "accepted".equals(order.status)
    }

    @JvmStatic
    fun isOnTheWay(order: Order): Boolean {
        return "on_the_way".equals(order.status)
    }

    @JvmStatic
    fun isArrived(order: Order): Boolean {
        return "arrived".equals(order.status)
    }

    @JvmStatic
    fun isServing(order: Order): Boolean {
        return "serving".equals(order.status)
    }

    /**
     * Decided by assignment, not status: there is no driver, no vehicle or no plate, and no pickup
     * time.
     */
    @JvmStatic
    fun isSearchingForDriver(order: Order): Boolean {
        val driver = order.driver
        val vehicle = order.vehicle

        return driver == null && (vehicle == null || TextUtils.isEmpty(vehicle.licensePlate)) &&
            !hasPickupTime(order)
    }

    /**
     * Written from its caller (LambdaSwitch case 0, the active ride sheet): the passenger still awaits the chauffeur,
     * the order's status one of SEARCHING_STATUSES (the set that no other member reads).
     */
    @JvmStatic
    fun isAwaitingChauffeur(order: Order): Boolean = order.status in SEARCHING_STATUSES

    /**
     * Written from its caller (LambdaSwitch case 0, which keeps the sheet's route only while this holds): the ride is
     * in progress, its status one of IN_PROGRESS_STATUSES (the set that no other member reads).
     */
    @JvmStatic
    fun showsRoute(order: Order): Boolean = order.status in IN_PROGRESS_STATUSES

    @JvmStatic
    fun hasPickupTime(order: Order): Boolean {
        return order.pickupAtInstant != null
    }

    @JvmStatic
    fun isAcceptedWithPickup(order: Order): Boolean {
        return isAccepted(order) && hasPickupTime(order)
    }

    @JvmStatic
    fun getDriverName(order: Order): String? {
        val driver = order.driver ?: return null
        val name = driver.name ?: return null
        // The name is transliterated outside the Russian locale and returned unchanged inside it.
        return if (LocaleCheck.isNotRussianLocale()) {
            transliterator.transliterate(name)
        } else {
            name
        }
    }

    @JvmStatic
    fun getSortDateTime(item: OrderHistoryItem): OffsetDateTime {
        val sortDate = item.data.sort_date
        // ZoneId.of throws DateTimeException for a malformed or unknown zone ID.
        val orderTimeZone = ZoneId.of(item.data.timezone)
        val rules = orderTimeZone.rules
        val instant = sortDate.value
        // The offset is taken at the sort instant itself, so daylight-saving changes are
        // respected.
        val orderTimeZoneOffset = rules.getOffset(instant)
        return instant.atOffset(orderTimeZoneOffset)
    }

    /**
     * Pickup time of the order at its service's zone offset, or null when either is missing.
     */
    @JvmStatic
    fun getPickupTime(order: Order): OffsetDateTime? {
        val pickupAt = order.pickupAtInstant
        val zoneOffset = order.service?.zoneOffset()
        return if (pickupAt != null && zoneOffset != null) {
            pickupAt.value.atOffset(zoneOffset)
        } else {
            null
        }
    }
}
