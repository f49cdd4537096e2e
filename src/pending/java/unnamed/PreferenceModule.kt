/*
 * Holds networking setup that depends on injected objects. An extension rebuilds an HTTP client
 * with the shared client configuration into a feature-toggle client. Two delegates resolve the
 * interceptor list and the app preferences from the registry's component. The logging interceptor
 * is built once, when the object is initialized, from the preferences config or, when that config
 * is absent, from a config with null.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

object PreferenceModule {
    @JvmStatic
    fun HttpClient.withFeatureToggleIntercepted(): FeatureToggleClient {
        val builder = newBuilder()
        ClientSetup.delegate.configure(builder)
        return FeatureToggleClient.Factory.create(builder)
    }

    private val interceptors: List<Interceptor> by InterceptorsDelegate(SerializableTypeRegistry)

    private class InterceptorsDelegate(private val registry: SerializableTypeRegistry) :
        ReadOnlyProperty<Any, List<Interceptor>> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): List<Interceptor> {
            val component = registry.component
            val kClass = List::class
            // The key is the full type List<Interceptor> when List is registered among generic
            // types, otherwise the bare List class.
            val key = if (SerializableTypeRegistry.genericTypes.contains(kClass)) {
                DependencyKey.ByType(typeOf<List<Interceptor>>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            return component.provider(key).get() as List<Interceptor>
        }
    }

    private class PreferencesDelegate(private val registry: SerializableTypeRegistry) :
        ReadOnlyProperty<Any, AppPreferences> {
        override fun getValue(thisRef: Any, property: KProperty<*>): AppPreferences {
            val component = registry.component
            val kClass = AppPreferences::class
            val key = if (SerializableTypeRegistry.genericTypes.contains(kClass)) {
                DependencyKey.ByType(typeOf<AppPreferences>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            return component.provider(key).get() as AppPreferences
        }
    }

    /**
     * Volatile, so a value written on one thread is visible to readers on other threads.
     */
    @JvmField
    @Volatile
    var cachedState: CachedState? = null

    private val preferences: AppPreferences by PreferencesDelegate(SerializableTypeRegistry)

    /**
     * Built during object initialization; it reads preferences, whose delegate is declared above,
     * so that delegate is already set.
     */
    @JvmField
    val loggingInterceptor: LoggingInterceptor = LoggingInterceptor(
        preferences.loggingInterceptorConfig ?: LoggingInterceptor.Config(null)
    )
}
