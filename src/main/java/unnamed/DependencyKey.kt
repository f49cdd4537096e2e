package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The key a definition is registered and looked up under: a full type (for classes in
 * Factory.genericTypes) or a bare class. Keys made by the different spellings of the same kind
 * are equal, so a definition stored under ByType is found with Typed or OfType.
 */
sealed class DependencyKey(private val id: Any) : Key() {

    class ByType(val type: KType) : DependencyKey(type)
    class Typed(val type: KType) : DependencyKey(type)
    class OfType(val type: KType) : DependencyKey(type)

    class ByClass(val type: KClass<*>) : DependencyKey(type)
    class Plain(val type: KClass<*>) : DependencyKey(type)
    class OfClass(val type: KClass<*>) : DependencyKey(type)

    override fun equals(other: Any?): Boolean = other is DependencyKey && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "DependencyKey($id)"
}

/**
 * The key type the module files are written against; every key is a DependencyKey. Key.ByType
 * and Key.ByClass make the same keys as DependencyKey.ByType and DependencyKey.ByClass.
 */
abstract class Key {
    companion object {
        @Suppress("FunctionName")
        fun ByType(type: KType): Key = DependencyKey.ByType(type)

        @Suppress("FunctionName")
        fun ByClass(type: KClass<*>): Key = DependencyKey.ByClass(type)
    }
}
