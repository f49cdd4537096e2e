/*
 * A TypeModel with no result holder, parameters or upper bounds that is never fixed, and asking it
 * for builtIns throws NullPointerException.
 */
package unnamed

internal class IntegerValueType : TypeModel {
    override fun resultHolder(): ResultHolder2? = null
    override fun builtIns(): BuiltIns {
        throw NullPointerException()
    }

    override fun getParameters(): List<ResolvedParameter> = emptyList()
    override fun upperBounds(): Collection<UpperBound>? = null
    override fun isFixed(): Boolean {
        return false
    }

    override fun toString(): String {
        // Always yields "IntegerValueType(0)".
        return "IntegerValueType(" + "0" + ')'
    }
}
