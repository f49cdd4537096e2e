/*
 * Supplier that reads the current value of owner.lazyContentText on every invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateValueGetter3(
    val owner: AppComponents
) : Lambda<ContentText>(0), () -> ContentText {
    override fun invoke(): ContentText {
        return owner.lazyContentText.value
    }
}
