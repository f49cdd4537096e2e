/*
 * Placement block that places nothing and returns UnitValue.INSTANCE; INSTANCE is a single shared
 * copy.
 */
package unnamed

class EmptyScopeBlock(i: Int) : LambdaBase(i), Func1<Constraints.PlacementScope, UnitValue> {

    override fun invoke(con: Constraints.PlacementScope): UnitValue {
        return UnitValue.INSTANCE
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyScopeBlock(1)
    }
}
