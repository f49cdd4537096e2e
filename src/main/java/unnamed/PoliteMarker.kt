/*
 * Stateless marker whose instances all compare equal; the flags constructor discards its argument.
 */
package unnamed

class PoliteMarker() {

    constructor(flags: Int) : this()

    override fun equals(other: Any?): Boolean = other is PoliteMarker

    override fun hashCode(): Int = 0

    override fun toString(): String = "Polite"
}
