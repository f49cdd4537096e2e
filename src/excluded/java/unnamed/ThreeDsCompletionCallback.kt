/*
 * Implements oT0.cON with B and C left empty; only F acts, passing tracker and source.B to E40.y.
 */
package unnamed

class ThreeDsCompletionCallback(private val tracker: XA0, private val source: oT0) : oT0.cON {

    override fun B() {
    }

    override fun C() {
    }

    override fun F() {
        E40.y(tracker, source.B)
    }
}
