/*
 * Function object that ignores its second Int and returns measurer.measureVertical of the third.
 */
package unnamed

object IndexedGetterFunction : TriFunction<Measurer, Int, Int, Any?> {
    override fun invoke(measurer: Measurer, def: Int, animationState: Int): Any? {
        return measurer.measureVertical(animationState)
    }
}
