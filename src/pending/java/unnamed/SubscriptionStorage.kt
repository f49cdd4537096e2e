package unnamed

import android.content.Context
import android.content.SharedPreferences

class SubscriptionStorage(context: Context) : NamedSource {
    private val preferences = context.getSharedPreferences("subscription-prefs", Context.MODE_PRIVATE)

    /**
     * apply writes asynchronously. A null value removes the key, so getText returns null.
     */
    override fun setText(value: String?) {
        preferences.edit().putString("subscribed_user", value).apply()
    }

    override fun getText(): String? {
        return preferences.getString("subscribed_user", null)
    }
}
