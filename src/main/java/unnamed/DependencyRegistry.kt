package unnamed

import kotlin.reflect.KClass

/** The scope of definitions whose value is made once and then reused. */
object SingletonScope

val singletonScope = SingletonScope

/**
 * How one value is made: its scope (singletonScope keeps the first value, null makes a new one
 * on every lookup), the keys of its dependencies in the order the provider reads them, and the
 * provider itself.
 */
class Definition(
    val scope: Any?,
    val dependencies: List<Key>,
    val provider: (List<Any?>) -> Any?,
)

/**
 * The definitions a module adds to the registry. Definitions made with the module's scope are
 * made once per registry built from it.
 */
class Module {
    @JvmField
    val definitions = LinkedHashMap<Key, Definition>()

    @JvmField
    val scope: Any? = singletonScope
}

/** A definition's provider that calls function, which takes no dependencies, on every lookup. */
class CallFactory(private val kind: Int, private val function: () -> Any?) : (List<Any?>) -> Any? {
    override fun invoke(dependencies: List<Any?>): Any? = function()
}

/** The module files' one-call form of definitions[key] = Definition(scope, dependencies, provider). */
object ModuleHelpers {
    @JvmStatic
    fun register(
        scope: Any?,
        dependencies: List<Key>,
        provider: (List<Any?>) -> Any?,
        definitions: MutableMap<Key, Definition>,
        key: Key,
    ) {
        definitions[key] = Definition(scope, dependencies, provider)
    }
}

/** Gives the value of one definition; the registry resolves its dependencies first. */
class Provider(private val registry: DependencyRegistry, private val key: Key) {
    fun get(): Any? = registry.get(key)
}

/**
 * The dependency registry: each module's definitions are collected once, when the registry is
 * made, by the definer mapped to the module. A key that no module defines is looked up in the
 * parent; with no parent it fails.
 */
class DependencyRegistry(
    private val parent: DependencyRegistry?,
    modules: Set<Any>,
    definers: Map<Any, (Module) -> kotlin.Unit>,
) {
    private val definitions = HashMap<Key, Definition>()
    private val singletons = HashMap<Key, Any?>()

    init {
        for (module in modules) {
            val target = Module()
            definers[module]?.invoke(target)
            definitions.putAll(target.definitions)
        }
    }

    fun provider(key: Key): Provider = Provider(this, key)

    fun resolve(key: Key): Provider = Provider(this, key)

    @Synchronized
    fun get(key: Key): Any? {
        val definition = definitions[key] ?: return if (parent != null) parent.get(key) else error("No definition for $key")
        if (definition.scope === singletonScope && singletons.containsKey(key)) return singletons[key]
        val value = definition.provider(definition.dependencies.map { get(it) })
        if (definition.scope === singletonScope) singletons[key] = value
        return value
    }

    companion object {
        val typedClasses: Set<KClass<*>>
            get() = Factory.genericTypes

        val genericTypes: Set<KClass<*>>
            get() = Factory.genericTypes

        val keyListener: ((Key) -> kotlin.Unit)?
            get() = Factory.hook
    }
}
