/*
 * Returns the current value of owner's lazyTextContent each time it is called.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeStateGetterAlt(
    val owner: DependencyContainer
) : Lambda<TextContent>(0), () -> TextContent {
    override fun invoke(): TextContent {
        return owner.lazyTextContent.value
    }
}
