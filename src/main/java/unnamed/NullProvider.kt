/*
 * A function object that takes no arguments and always returns null.
 */
package unnamed

object NullProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
