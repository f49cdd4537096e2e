package unnamed

/**
 * The theme settings, kept in the preferences.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ThemeSettings(private val preferences: AppPreferences)
