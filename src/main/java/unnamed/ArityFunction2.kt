/*
 * Result callback that also reports its arity as an integer.
 */
package unnamed

interface ArityFunction2<R> : ResultCallback2<R> {
    val arity: Int
}
