package unnamed

/**
 * One of the app's start-up initializers: push messages, over the push token storage and the app lifecycle observer.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class PushInitializer(
    private val pushTokenStorage: PushTokenStorage,
    private val lifecycleObserver: AppLifecycleObserver
) : AppStartInitializer
