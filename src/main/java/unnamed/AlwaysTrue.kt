/*
 * A predicate that returns true on every call, shared through one static instance.
 */
package unnamed

class AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true

    companion object {
        @JvmField
        val ALWAYS_TRUE = AlwaysTrue()
    }
}
