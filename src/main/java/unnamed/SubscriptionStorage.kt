package unnamed

import android.content.Context
import android.content.SharedPreferences

class SubscriptionStorage(context: Context) : NamedSource {
    private val preferences = context.getSharedPreferences("subscription-prefs", Context.MODE_PRIVATE)

    /**
     * apply writes asynchronously. A null value removes the key, so reading gives null.
     */
    override var text: String?
        get() = preferences.getString("subscribed_user", null)
        set(value) {
            preferences.edit().putString("subscribed_user", value).apply()
        }
}
