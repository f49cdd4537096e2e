/*
 * Returns the current value of owner's lazyUniqueStringValue each time it is called.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeStateGetter(
    val owner: DependencyContainer
) : Lambda<UniqueStringValue>(0), () -> UniqueStringValue {
    override fun invoke(): UniqueStringValue {
        return owner.lazyUniqueStringValue.value
    }
}
