/*
 * Single-method int mapping; Identity returns its input unchanged.
 */
package unnamed

fun interface IntTransform {
    fun transform(input: Int): Int

    object Identity : IntTransform {
        override fun transform(input: Int): Int = input
    }
}
