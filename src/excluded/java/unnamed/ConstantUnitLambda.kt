/*
 * Provides one shared arity-one function object, the companion instance, whose invoke ignores its
 * argument and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Placement block that places nothing.
class ConstantUnitLambda(arity: Int) : Lambda<Unit>(arity), Function1<ER1.cON, Unit> {
    override fun invoke(scope: ER1.cON) {}

    companion object {
        val instance = ConstantUnitLambda(1)
    }
}
