/*
 * Gives a function-class classifier one supertype from FunctionTypeFactory for the Function2 or
 * SuspendFunction kinds, with the flag true only for SuspendFunction, and none for any other kind.
 */
package unnamed

class FunctionTypeDescriptor(storage: QueryExecutor, classifier: ClassifierDescriptor) : ScopeOwner(storage, classifier) {
    override fun getSupertypes(): List<FunctionDescriptor2> {
        // Throws ClassCastException if the classifier is not a FunctionClassDescriptor.
        val xe = classifier as FunctionClassDescriptor
        return when (xe.functionKind) {
            FunctionClassKind.Function2 -> listOf(FunctionTypeFactory.create(xe, false))
            FunctionClassKind.SuspendFunction -> listOf(FunctionTypeFactory.create(xe, true))
            else -> emptyList()
        }
    }
}
