/*
 * Describes an inline serializable type with one element. Equality compares serial names,
 * parameter type arrays, and each element's name and kind, not identity.
 */
package unnamed

/**
 * This descriptor implements [isInline] contract by returning `true`.
 */
class InlineSerialDescriptor(
        name: String,
        source: SourceWrapper
) : FunctionSignature(name, source, 1) {

    override val isInline: Boolean = true

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!other.isInline) return false
        // Reads the value of both lazy parameter type arrays, so comparing two descriptors
        // computes those arrays.
        if (!(parameterTypeArray as Lazy<Array<SerialDescriptor>>).value.contentEquals((other.parameterTypeArray as Lazy<Array<SerialDescriptor>>).value)) return false
        if (parameterCount != other.elementsCount) return false
        // Walks every element index and stops at the first one whose serial name or kind differs.
        for (i in 0 until parameterCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                    getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true;
    }

    public override fun hashCode(): Int = super.hashCode() * 31
}
