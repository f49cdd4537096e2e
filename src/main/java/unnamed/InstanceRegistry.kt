package unnamed

// Written from its callers: ObjectFactory's default case (App.sessionState, lazy and read by no
// one) asks InstanceRegistry.get().forType(ConfigKey::class.java).create(). No file of the first
// commit holds it, ConfigKey or what create() makes beyond its type.

/** Makes instances of a type by its no-argument constructor. */
class InstanceRegistry private constructor() {

    fun <T> forType(type: Class<T>): InstanceFactory<T> = InstanceFactory(type)

    class InstanceFactory<T>(private val type: Class<T>) {
        fun create(): T = type.getDeclaredConstructor().newInstance()
    }

    companion object {
        private val instance = InstanceRegistry()

        @JvmStatic
        fun get(): InstanceRegistry = instance
    }
}

/** The session configuration App.sessionState holds; its members are lost. */
class ConfigKey
