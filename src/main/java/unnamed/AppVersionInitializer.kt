package unnamed

/**
 * One of the app's start-up initializers: over the stored app version and the preferences.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class AppVersionInitializer(
    private val appVersionStorage: AppVersionStorage,
    private val preferences: AppPreferences
) : AppStartInitializer
