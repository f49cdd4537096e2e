/*
 * Holds an inheritance mode and an enabled flag; modes are compared by identity, and hashCode uses
 * only the mode, so it agrees with equals.
 */
package unnamed

class InheritableState(
    val mode: InheritancePolicy = InheritancePolicy.Inherit,
    val enabled: Boolean = true
) {
    // Equality only looks at the mode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InheritableState) return false
        return mode === other.mode
    }

    override fun hashCode(): Int = mode.hashCode()
}
