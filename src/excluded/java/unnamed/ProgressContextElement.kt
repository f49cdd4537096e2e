/*
 * A coroutine context element that exposes a scale, read from a state created with 1f.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ProgressContextElement : ScaleProvider {

    private val scaleState = PopupLayoutUtils.dpFromFloat(1f)

    /**
     * Read again on each access, so it follows scaleState's current value.
     */
    override val scale: Float
        get() = scaleState.value()

    /**
     * Folding visits only this element; get, minusKey and plus defer to the interface defaults.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super.get(key)

    override operator fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)
}
