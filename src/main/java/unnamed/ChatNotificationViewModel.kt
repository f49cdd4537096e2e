package unnamed

// The chat banner the activity's toast stack shows (ChatNotificationReducer builds it, for the first commit's
// ChatNotificationState). Joined: SignInState (its supertype, in no file) -> ToastNotification, the stack's entry type.

internal class ChatNotificationViewModel(
    val orderId: String,
    val driverName: String,
    val driverPhoto: String?,
    override val message: String,
) : ToastNotification(message, 4000L) {
    /**
     * Always enabled, whatever the field values are.
     */
    fun isEnabled(): Boolean {
        return true
    }

    /**
     * Equality compares all four fields. A null driverPhoto equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatNotificationViewModel) return false

        if (orderId != other.orderId) return false
        if (driverName != other.driverName) return false
        if (driverPhoto != other.driverPhoto) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Uses the same fields as equals, and a null driverPhoto adds 0, so equal instances always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = (31 * result) + driverName.hashCode()
        result = (31 * result) + (driverPhoto?.hashCode() ?: 0)
        result = (31 * result) + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatNotificationViewModel(orderId=$orderId, driverName=$driverName, driverPhoto=$driverPhoto, message=$message)"
    }
}
