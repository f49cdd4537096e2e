/*
 * Returns Hl0 from j only for fqNameToMatch, and null otherwise; iteration yields nothing.
 */
package unnamed

class SingleFqNameAnnotations(
    val fqNameToMatch: xD0
) : Cf {
    override fun iterator(): Iterator<rf> = emptyList<rf>().iterator()
    override fun isEmpty(): Boolean = false
    override fun j(fqName: xD0): rf? =
        Hl0.takeIf { fqName == fqNameToMatch }
}
