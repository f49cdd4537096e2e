package unnamed

/**
 * Makes ThemeSettings from the preferences; define creates it as ThemeSettingsFactory(1).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ThemeSettingsFactory(@JvmField val kind: Int) : (AppPreferences) -> ThemeSettings {
    override fun invoke(preferences: AppPreferences): ThemeSettings = ThemeSettings(preferences)
}
