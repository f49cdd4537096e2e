/*
 * Zero-argument lambda that returns the owner's deferredDependency03 value, cast to LongValue3.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class StateLazy(
    private val owner: AppComponents
) : Lambda<LongValue3>(0), Function0<LongValue3> {
    override fun invoke(): LongValue3 {
        return owner.deferredDependency03.value as LongValue3
    }
}
