/*
 * An abstract type whose simple form is itself; subclasses return variants with given nullability,
 * attributes or annotations.
 */
package unnamed

abstract class TypeArgument : UpperBound() {
    final override val asSimple: TypeArgument get() = this
    abstract fun withNullability(flag: Boolean): TypeArgument
    abstract fun withAttributes(attributes: TypeRefinerBase): TypeArgument
    abstract fun withAnnotations(annotations: TypeAnnotations): TypeArgument
}
