/*
 * Base for reflection-backed annotated elements: equality, hashing and string form all derive from
 * the abstract reflectType, and annotation lookup scans getAnnotations for a matching type name.
 */
package unnamed

import java.lang.reflect.Type

abstract class AbstractReflectAnnotated : Annotated {
    final override fun equals(other: Any?) = other is AbstractReflectAnnotated && reflectType == other.reflectType

    final override fun hashCode() = reflectType.hashCode()

    override fun findAnnotation(fqName: FqName): AnnotationInstance? = getAnnotations().find { it.type.unsafe == fqName }

    final override fun toString(): String = "${javaClass.name}: $reflectType"

    /**
     * Тип, по которому объекты сравниваются и выводятся в строку.
     */
    abstract val reflectType: Type
}
