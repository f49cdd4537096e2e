package unnamed

/**
 * Adapts the preferences' fcmToken to TextStorage, passing reads and writes straight through, null
 * included.
 */
class PreferencesTokenStore(private val preferences: AppPreferences) : TextStorage {

    override fun getText(): String? {
        return preferences.fcmToken
    }

    override fun setText(text: String?) {
        preferences.fcmToken = text
    }

}
