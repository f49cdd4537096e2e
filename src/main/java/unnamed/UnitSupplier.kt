/*
 * A singleton no-argument function that does nothing, returning Unit.
 */
package unnamed

internal object UnitSupplier : () -> Unit {
    override fun invoke() { }
}
