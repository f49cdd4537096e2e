/*
 * Holds one user notification for kotlinx.serialization under a fixed serial name, with created_at
 * encoded by FlightTimeSerializer and order_id allowed to be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.UserNotification")
data class UserNotification(
    val id: String,
    val title: String,
    val body: String,
    @Serializable(with = FlightTimeSerializer::class)
    val created_at: FlightTime,
    val order_id: String?
) {
    // title and body are masked in the string form
    override fun toString(): String =
        "UserNotification(id='$id', title='*', body='*', created_at=$created_at, order_id=$order_id)"
}
