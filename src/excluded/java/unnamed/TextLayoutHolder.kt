/*
 * Shared TextLayoutHolder built with 14, exposed to Java as a static INSTANCE field.
 */
package unnamed

class TextLayoutHolder(i: Int) : TaggedDecoder(i) {
    companion object {
        @JvmField
        val INSTANCE = TextLayoutHolder(14)
    }
}
