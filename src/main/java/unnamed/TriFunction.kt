/*
 * Three-argument function type, usable as a lambda and typed as a Kotlin Function returning R.
 */
package unnamed

fun interface TriFunction<in P1, in P2, in P3, R> : Function<R> {
    operator fun invoke(first: P1, second: P2, third: P3): R
}
