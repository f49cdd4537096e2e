package unnamed

/**
 * The observer of the app's lifecycle that the push, session and theme initializers take.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
interface AppLifecycleObserver
