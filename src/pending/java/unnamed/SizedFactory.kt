/*
 * Factory lambda returning a new SizedValue with the fixed width and height on every call.
 */
package unnamed

class SizedFactory(private val width: Int, private val height: Int): () -> SizedValue {
    override fun invoke(): SizedValue {
        return SizedValue(width, height)
    }
}
