package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** An object stored as JSON under key; null removes it, and a missing key reads as null. */
class ObjectPreferenceDelegate<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val type: KClass<T>,
) : MutableValueProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        preferences.getString(key, null)?.let { Gson().fromJson(it, type.java) }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        preferences.edit { putString(key, value?.let { Gson().toJson(it) }) }
    }
}

/** The time the app last came to the foreground, in milliseconds; 0 until first stored. */
class LongPreferenceDelegate(private val preferences: SharedPreferences) : MutableValueProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong("last_app_foreground_time", 0L)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferences.edit { putLong("last_app_foreground_time", value) }
    }
}

/** The time the user was last asked to rate the app, or null when never; null removes it. */
class NullableLongPreferenceDelegate(private val preferences: SharedPreferences) : MutableValueProperty<Any, Long?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long? =
        if (preferences.contains("play_rate_prompted")) preferences.getLong("play_rate_prompted", 0L) else null

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
        preferences.edit {
            if (value == null) remove("play_rate_prompted") else putLong("play_rate_prompted", value)
        }
    }
}

/** An enum stored by name under "v2ray_mode"; a missing or unknown name reads as the first entry. */
class EnumPreferenceDelegate<E : Enum<E>>(
    private val preferences: SharedPreferences,
    private val type: KClass<E>,
) : MutableValueProperty<Any, E> {

    override fun getValue(thisRef: Any, property: KProperty<*>): E {
        val entries = type.java.enumConstants!!
        val name = preferences.getString("v2ray_mode", null)
        return entries.firstOrNull { it.name == name } ?: entries.first()
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: E) {
        preferences.edit { putString("v2ray_mode", value.name) }
    }
}
