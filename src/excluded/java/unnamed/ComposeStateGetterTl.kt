/*
 * Returns the current value of owner's lazyStringValueHolder each time it is called.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeStateGetterTl(
    val owner: DependencyContainer
) : Lambda<StringValueHolder>(0), () -> StringValueHolder {
    override fun invoke(): StringValueHolder {
        return owner.lazyStringValueHolder.value
    }
}
