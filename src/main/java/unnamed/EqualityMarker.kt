/*
 * Every instance equals every other and hashes alike; the Int argument is ignored.
 */
package unnamed

class EqualityMarker() {
    constructor(i: Int) : this()

    override fun equals(other: Any?): Boolean = other is EqualityMarker

    override fun hashCode(): Int = 1.hashCode()
}
