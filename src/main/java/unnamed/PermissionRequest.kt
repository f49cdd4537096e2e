package unnamed

/** Asks the main activity to request a permission through one of its registered requests. */
data class PermissionRequest(val request: ActivityResultBinder)
