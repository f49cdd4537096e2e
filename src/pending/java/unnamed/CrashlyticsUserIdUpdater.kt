/*
 * Passes the current user's id to Crashlytics. selectUser picks the user from AppState, toStateKey
 * keys it by id, and onStateChange hands that id to setUserId. The holder comes from a delegate
 * that requests it from the registry's component each time it is read.
 */
package unnamed

import com.ixratia.app.obj.User2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class CrashlyticsUserIdUpdater : StateViewBinder {

    private val optCrashlytics by CrashlyticsDelegate(SerializableTypeRegistry)

    override fun onStateChange(state: Any?) {
        state as User2
        // The call is skipped when crashlytics is null.
        optCrashlytics.crashlytics?.setUserId(state.id)
    }

    override fun toStateKey(state: Any?): String =
        (state as User2).id

    override fun selectUser(state: State3): User2 {
        return getCurrentUser(state as AppState)
    }

    private class CrashlyticsDelegate(private val registry: SerializableTypeRegistry) : ReadOnlyProperty<Any, CrashlyticsHolder> {
        override fun getValue(thisRef: Any, property: KProperty<*>): CrashlyticsHolder {
            val kClass = CrashlyticsHolder::class
            // Classes listed in the registry are looked up by their full type, others by class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
                DependencyKey.ByType(typeOf<CrashlyticsHolder>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            return registry.component.request(key).get()
        }
    }
}
