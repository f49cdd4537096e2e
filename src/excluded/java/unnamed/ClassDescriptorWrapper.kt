/*
 * Wraps a ClassDescriptorNode so that it serves as both a type holder and a descriptor holder,
 * with the default type, getBalanceModel, equality and hashing all passed through to the wrapped
 * node.
 */
package unnamed

internal class ClassDescriptorWrapper(val classDescriptor: ClassDescriptorNode) :
    TypeHolder, ClassDescriptorHolder {
    val ownerDescriptor: ClassDescriptorNode = classDescriptor

    override val defaultType: UpperBound
        get() = classDescriptor.defaultType

    override fun getBalanceModel(): ClassDescriptorNode {
        return classDescriptor
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal exactly when their wrapped nodes are equal, which keeps this
        // consistent with hashCode.
        return other is ClassDescriptorWrapper && classDescriptor == other.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + defaultType + "}"
    }

}
