/*
 * List-like descriptor over an element descriptor, reporting kotlin.collections.ArrayList as its
 * serial name.
 */
package unnamed

/**
 * A descriptor of `kotlin.collections.ArrayList`.
 */
internal class KotlinArrayListType(sm: SerialDescriptor) : ListLikeCollectionDescriptor(sm) {
    override fun serialName(): String = "kotlin.collections.ArrayList"
}
