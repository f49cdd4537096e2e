/*
 * Maps type parameters to arguments by position. A type resolves only when its declaration is a
 * parameter at an index that matches.
 */
package unnamed

class TypeSubstitution(
    private val parameters: Array<ResolvedParameter>,
    private val arguments: Array<MapOptionsProvider>,
    private val isReified: Boolean
) : TypeSubstitution2() {
    override fun isEmpty(): Boolean = arguments.isEmpty()

    override fun substituteType(type: UpperBound): MapOptionsProvider? {
        val parameter = type.typeConstructor().declarationDescriptor() as? ResolvedParameter ?: return null
        val index: Int = parameter.index
        // An index past the parameter list, or a parameter from another constructor at that index,
        // gives null.
        if (index >= parameters.size || parameters[index].typeConstructor() != parameter.typeConstructor()) return null
        return arguments.get(index)
    }

    override fun allowsCapturedTypes(): Boolean = isReified
}
