package unnamed

/** The app's permission requests, registered with the main activity's result registry on create. */
object AppPermissions {
    val permissions: Set<ActivityResultBinder> = setOf(PostNotifications)
}
