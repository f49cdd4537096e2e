/*
 * Predicate that accepts every value, null included, because test returns true unconditionally.
 */
package unnamed

object AcceptAllPredicate : ValuePredicate<Any?> {
    override fun test(t: Any?): Boolean {
        return true
    }
}
