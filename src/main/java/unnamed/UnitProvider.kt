/*
 * Zero-argument function object that only returns Unit.
 */
package unnamed

object UnitProvider : Function0<Unit> {
    override fun invoke() = Unit
}
