/*
 * Holder whose equality, hash and text follow only the wrapped value, so holders of equal values
 * match across subclasses.
 */
package unnamed

abstract class ValueHolder5<T>(open val value: T) {
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (value != (other as? ValueHolder5<*>)?.value) == false
    }

    final override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = value.toString()

    abstract fun transform(descriptor: TypeDescriptor): UpperBound
}
