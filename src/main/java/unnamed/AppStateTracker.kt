package unnamed

/**
 * The tracker of the app's state that define hands to the registry as a ready value.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
object AppStateTracker
