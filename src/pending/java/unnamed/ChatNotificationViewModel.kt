package unnamed

// Waits: nothing builds it, and SignInState (its supertype) is in no file.

internal class ChatNotificationViewModel(
    val orderId: String,
    val driverName: String,
    val driverPhoto: String?,
    val message: String,
) : SignInState {
    /**
     * Always enabled, whatever the field values are.
     */
    override fun isEnabled(): Boolean {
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
