/*
 * Declares a lookup scope that lists classifier, variable and function names and returns the
 * variables and functions contributed for a name.
 */
package unnamed

interface ResolutionScope : BaseScope {

    fun getClassifierNames(): Set<Name>?
    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<*>

    override fun getContributedFunctions(name: Name, location: FunctionLookupLocation):
            Collection<FunctionDescriptor>

    fun getVariableNames(): Set<Name>?
    fun getFunctionNames(): Set<Name>?

    object EmptyScope : ContributedScope() {
        // Returns empty sets rather than null, though the nullable return type would allow null.
        override fun getClassifierNames() = emptySet<Name>()

        override fun getVariableNames() = emptySet<Name>()

        override fun getFunctionNames() = emptySet<Name>()

    }

    companion object

}
