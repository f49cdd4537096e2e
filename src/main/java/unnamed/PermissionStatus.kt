package unnamed

sealed class PermissionStatus {
    data object Granted : PermissionStatus()

    // No runtime permission exists for it on this API level (notifications below API 33).
    data object Unsupported : PermissionStatus()

    data class NotGranted(val showRationale: Boolean, val deniedByUser: Boolean) : PermissionStatus() {
        constructor() : this(false, false)
    }

    /**
     * Prints only the class name, so NotGranted hides both flags.
     */
    override fun toString(): String {
        return this::class.simpleClassName()
    }
}
