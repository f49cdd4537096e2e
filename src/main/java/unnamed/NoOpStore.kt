/*
 * A sink that clears any set given to bind and never matches.
 */
package unnamed

object NoOpStore : SetSink {
    override fun bind(clear: SetSink.ReadOnlySet) {
        clear.clear()
    }

    override fun matches(
        key: Any?,
        value: Any?,
    ): Boolean {
        return false
    }
}
