package unnamed

import kotlin.reflect.KClass

/**
 * Holds the app's dependency registry (set in App.onCreate) and the settings its keys are built
 * with: the classes keyed by their full type and the hook told of each key a definition gets.
 */
object Factory {
    lateinit var registry: DependencyRegistry

    /** Classes whose keys keep their type arguments (ByType); all others are keyed by class. */
    var genericTypes: Set<KClass<*>> = emptySet()

    /** Told of every key that receives a definition; dependency keys are not reported. */
    var hook: ((Key) -> kotlin.Unit)? = null

    val container: DependencyRegistry
        get() = registry
}

/** The names the module files use for the same settings. */
object KeyFactory {
    fun genericClasses(): Set<KClass<*>> = Factory.genericTypes

    val onKeyCreated: ((Key) -> kotlin.Unit)?
        get() = Factory.hook
}
