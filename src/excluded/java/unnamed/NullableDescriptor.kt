/*
 * Wraps a serial descriptor to mark it nullable. Every structural query is passed to the wrapped
 * descriptor, while isNullable always reports true and the serial name gets a trailing '?'.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class NullableDescriptor(private val original: SerialDescriptor) : SerialDescriptor, KeyProvider {

    /**
     * Example: a wrapped name of Foo becomes Foo?, so the nullable and plain forms never share a
     * serial name.
     */
    override val serialName: String = original.serialName + '?'

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override val isNullable: Boolean
        get() = true

    override val isInline: Boolean
        get() = original.isInline

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun toString(): String {
        return "$original?"
    }

    override fun equals(other: Any?): Boolean {
        return other is NullableDescriptor && original == other.original
    }

    /**
     * Multiplying by 31 keeps this hash apart from the wrapped descriptor's own, while equals
     * compares only the wrapped descriptors.
     */
    override fun hashCode(): Int {
        return original.hashCode() * 31
    }

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    /**
     * Element names are collected once, at construction, and the same set is returned on each
     * call.
     */
    private val names: Set<String> = collectElementNames(original)

    override fun getElementNames(): Set<String> = names

}
