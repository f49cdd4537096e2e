/*
 * Decides whether one RequestConfig descriptor may override another of the same name, judging only
 * by which of the two lacks a getter.
 */
package unnamed

import unnamed.OverridabilityStrategy.Contract
import unnamed.OverridabilityStrategy.Result

class OverridabilityChecker : OverridabilityStrategy {

    override fun getContract() = Contract.BOTH

    override fun checkOverridability(superDescriptor: Descriptor, subDescriptor: Descriptor, bm: ContainingClass): Result {
        // Any other descriptor type, or a differing name, yields UNKNOWN before getters are
        // checked.
        if (subDescriptor !is RequestConfig || superDescriptor !is RequestConfig) return Result.UNKNOWN

        if (subDescriptor.name != superDescriptor.name) return Result.UNKNOWN

        // If both lack a getter, the result is OVERRIDABLE, if exactly one does it is
        // INCOMPATIBLE, and if both have one it is UNKNOWN.
        return when {
            AppUtils.hasNoGetter(subDescriptor) -> {
                when {
                    AppUtils.hasNoGetter(superDescriptor) -> Result.OVERRIDABLE
                    else -> Result.INCOMPATIBLE
                }
            }
            AppUtils.hasNoGetter(superDescriptor) -> Result.INCOMPATIBLE
            else -> Result.UNKNOWN
        }
    }
}
