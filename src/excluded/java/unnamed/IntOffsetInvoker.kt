/*
 * Adapts a two-argument function call to the vertical aligner: the first argument, a Number, is
 * the space in which a size of zero is aligned.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IntOffsetInvoker (
    @JvmField val source: Aligner.Vertical
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override operator fun invoke(value: Any?, layoutDirection: Any?): Any? {
        val size = (value as Number).toInt()
        layoutDirection as LayoutDirection
        return source.align(0, size)
    }
}
