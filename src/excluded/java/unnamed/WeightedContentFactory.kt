/*
 * Deferred factory that builds a new SliderState from the stored key, weight and content each time
 * it is invoked.
 */
package unnamed

class WeightedContentFactory(
    private val key: Int,
    private val weight: Float,
    private val content: Function0<Int>
) : Function0<SliderState> {
    override fun invoke(): SliderState {
        return SliderState(this.key, this.weight, this.content)
    }
}
