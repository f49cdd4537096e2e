/*
 * Parameterless function that always returns 1f; ONE is a shared instance.
 */
package unnamed

class OneFloatProvider : Function0<Float> {
    companion object {
        val ONE: OneFloatProvider = OneFloatProvider()
    }

    override fun invoke(): Float =
        1f
}
