package unnamed

import kotlin.reflect.KClass

/**
 * The classes the DI look-ups key by their full type (Factory.genericTypes), under the names the
 * screens read them by.
 */
object DependencyKeys {
    val genericClasses: Set<KClass<*>>
        get() = Factory.genericTypes

    val typedClasses: Set<KClass<*>>
        get() = Factory.genericTypes

    val typeKeyedClasses: Set<KClass<*>>
        get() = Factory.genericTypes

    val parameterizedClasses: Set<KClass<*>>
        get() = Factory.genericTypes

    val parameterizedTypes: Set<KClass<*>>
        get() = Factory.genericTypes
}
