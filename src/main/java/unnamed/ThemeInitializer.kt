package unnamed

/**
 * One of the app's start-up initializers: the theme, over the theme settings and the app lifecycle observer.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ThemeInitializer(
    private val themeSettings: ThemeSettings,
    private val lifecycleObserver: AppLifecycleObserver
) : AppStartInitializer
