/*
 * Holds one notification's id and text, with an optional title and icon.
 */
package unnamed

data class DeliveryNotification(
    val id: String,
    val title: String?,
    val text: String,
    val icon: ImageUrl?
)
