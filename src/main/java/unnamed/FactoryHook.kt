package unnamed

import kotlin.reflect.javaType

/** Factory's hook: records each key that receives a definition in RouteRegistry. */
class FactoryHook(private val kind: Int) : (Key) -> kotlin.Unit {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(key: Key) {
        when (key) {
            is DependencyKey.ByClass -> RouteRegistry.keysByClass[key.type.java] = key
            is DependencyKey.Plain -> RouteRegistry.keysByClass[key.type.java] = key
            is DependencyKey.OfClass -> RouteRegistry.keysByClass[key.type.java] = key
            is DependencyKey.ByType -> RouteRegistry.keysByName[key.type.javaType.typeName] = key
            is DependencyKey.Typed -> RouteRegistry.keysByName[key.type.javaType.typeName] = key
            is DependencyKey.OfType -> RouteRegistry.keysByName[key.type.javaType.typeName] = key
        }
    }
}
