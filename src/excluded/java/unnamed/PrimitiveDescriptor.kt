/*
 * Describes a serial type that has no elements. It exposes only its name and kind, reports zero
 * elements and no annotations, and is not inline. Every lookup by element index or by name throws
 * IllegalStateException.
 */
package unnamed

class PrimitiveDescriptor(val serialName: String, val kind: wX1) : Sm2 {
    override fun getAnnotations(): List<Annotation> {
        return emptyList()
    }

    override fun F(): Int {
        return 0
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun Z(): Boolean {
        return false
    }

    override fun B(): an2 {
        return kind
    }

    override fun C(): String {
        return serialName
    }

    /**
     * Each per-element lookup throws whatever its argument, which fits F returning 0, so callers
     * must check the count first.
     */
    override fun b(index: Int): List<Annotation> {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun c(index: Int): Sm2 {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun L(name: String): Int {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun a(index: Int): String {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun d(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    /**
     * Equality rests only on serialName and kind, so two instances holding the same pair are equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor)
            return false
        if (serialName != other.serialName)
            return false
        if (kind != other.kind)
            return false

        return true
    }

    override fun hashCode(): Int {
        return serialName.hashCode() + 31 * kind.hashCode()
    }

    /**
     * Kind is left out, so descriptors that differ only in kind print the same.
     */
    override fun toString(): String {
        return "PrimitiveDescriptor($serialName)"
    }
}
