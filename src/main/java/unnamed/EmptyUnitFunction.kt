/*
 * A shared no-op () -> Unit; invoking it does nothing.
 */
package unnamed

object EmptyUnitFunction: () -> Unit {
    override fun invoke() {

    }
}
