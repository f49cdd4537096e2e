/*
 * Produces a new T from a previous F value and a new T.
 */
package unnamed

interface Combiner<F, T> {
    fun combine(old: F, new: T): T
}
