package unnamed

/**
 * Keeps the app's messages in the preferences.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class MessagesStorage(private val preferences: AppPreferences)
