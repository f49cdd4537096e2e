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

/** The definitions a module adds to the registry. */
class Module {
    val definitions = LinkedHashMap<Key, Definition>()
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
) : Resolver {
    private val definitions = HashMap<Key, Definition>()
    private val singletons = HashMap<Key, Any?>()

    init {
        for (module in modules) {
            val target = Module()
            definers[module]?.invoke(target)
            definitions.putAll(target.definitions)
        }
    }

    override fun provider(key: Key): Provider = Provider(this, key)

    override fun resolve(key: Key): Provider = Provider(this, key)

    @Synchronized
    fun get(key: Key): Any? {
        val definition = definitions[key] ?: return parent?.get(key) ?: error("No definition for $key")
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
