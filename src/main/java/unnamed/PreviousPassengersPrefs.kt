/*
 * Wraps another SharedPreferences and passes every read, edit and listener call to it unchanged.
 * The type adds no behaviour of its own beyond its identity and its equality.
 */
package unnamed

import android.content.SharedPreferences

class PreviousPassengersPrefs(private val prefs: SharedPreferences) : SharedPreferences {
    override fun getAll(): MutableMap<String, *> = prefs.all
    override fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        prefs.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(key, defValue)
    override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(key, defValue)
    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(key, defValue)
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
    override fun contains(key: String?): Boolean = prefs.contains(key)
    /**
     * Edits go through the wrapped store's editor, so committed changes are seen through both this
     * wrapper and the wrapped preferences.
     */
    override fun edit(): SharedPreferences.Editor = prefs.edit()
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    override fun hashCode(): Int {
        return prefs.hashCode()
    }

    override fun toString(): String {
        return "PreviousPassengersPrefs(prefs=$prefs)"
    }

    /**
     * Two wrappers are equal when their wrapped stores are equal, which matches hashCode, since
     * that uses the wrapped store's hash.
     */
    override fun equals(other: Any?): Boolean {
        return (other is PreviousPassengersPrefs) && (prefs == other.prefs)
    }
}
