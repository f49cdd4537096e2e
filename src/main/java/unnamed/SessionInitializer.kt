package unnamed

/**
 * One of the app's start-up initializers: the session, over the app lifecycle observer.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class SessionInitializer(private val lifecycleObserver: AppLifecycleObserver) : AppStartInitializer
