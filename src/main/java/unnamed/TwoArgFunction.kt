/*
 * A two-argument function type that is also a ResultCallback2 of its result.
 */
package unnamed

fun interface TwoArgFunction<in P1, in P2, R> : ResultCallback2<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
