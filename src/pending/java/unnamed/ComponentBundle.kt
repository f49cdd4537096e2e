/*
 * Keeps the session key, activity and error listener as state, activity and listener.
 */
package unnamed

class ComponentBundle(
    sessionKey: Version2,
    activity: MainActivity,
    errorHandler: ErrorHandling.Listener
) {
    val listener: ErrorHandling.Listener = errorHandler
    val activity: MainActivity = activity
    val state: Version2 = sessionKey
}
