package unnamed

import kotlin.reflect.KClass

/**
 * Holds the app's dependency registry (set in App.onCreate) and the settings its keys are built
 * with: the classes keyed by their full type and the hook told of each key a definition gets.
 * SerializableTypeRegistry keeps all three (its component over the registry, SUPPORTED_TYPES,
 * cachedModule): these are their names in the files written against Factory.
 */
object Factory {
    var registry: DependencyRegistry
        get() = (SerializableTypeRegistry.component as Component).registry
        set(value) {
            SerializableTypeRegistry.component = Component(value)
        }

    /** Classes whose keys keep their type arguments (ByType); all others are keyed by class. */
    var genericTypes: Set<KClass<*>>
        get() = SerializableTypeRegistry.SUPPORTED_TYPES
        set(value) {
            SerializableTypeRegistry.SUPPORTED_TYPES = value
        }

    /** Told of every key that receives a definition; dependency keys are not reported. */
    var hook: ((Key) -> kotlin.Unit)?
        get() = SerializableTypeRegistry.cachedModule
        set(value) {
            SerializableTypeRegistry.cachedModule = value
        }

    val container: DependencyRegistry
        get() = registry
}

/** The names the module files use for the same settings. */
object KeyFactory {
    fun genericClasses(): Set<KClass<*>> = Factory.genericTypes

    val onKeyCreated: ((Key) -> kotlin.Unit)?
        get() = Factory.hook
}
