/*
 * Standalone payment and order helpers that share no state with each other.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod

internal fun forEachReason(reasons: List<Any?>, e: (Any?) -> Any?) {
    reasons.forEach { e(it) }
}

internal fun PaymentMethod.displayName(): String? = when (this.type) {
    "card" -> "${card_brand ?: ""}${last4 ?: ""}"
    else -> name
}

fun String.parseOrderStatus(): RideStatus3? {
    // Matching is exact and case-sensitive. "serving" maps to OnBoard, and any unlisted status
    // gives null.
    return when (this) {
        "accepted" -> RideStatus3.Accepted
        "arrived" -> RideStatus3.Arrived
        "on_the_way" -> RideStatus3.OnTheWay
        "done" -> RideStatus3.Done
        "looking_for_drivers" -> RideStatus3.LookingForDrivers
        "serving" -> RideStatus3.OnBoard
        "car_not_found" -> RideStatus3.CarNotFound
        else -> null
    }
}

internal fun ShapeBase.buildFilterTags(
    tokenized: Boolean,
    verified: Boolean
): ArrayList<String>? {
    val result = ArrayList<String>()
    if (tokenized) {
        result.add("tokenized")
    }
    if (verified) {
        result.add("verified")
    }
    // This returns null rather than an empty list when neither flag is set. With both flags set it
    // returns ["tokenized", "verified"] in that order.
    return result.takeIf { it.isNotEmpty() }
}
