/*
 * Function object that maps a value node to whatever its next() returns.
 */
package unnamed

object MatchNextReference : Function1<ValueNode, Any?> {
    override fun invoke(e: ValueNode): Any? {
        return e.next()
    }
}
