/*
 * A Gm2 that can also give a Gm2 limited by take or drop.
 */
package unnamed

interface TakeableFlow<T> : Gm2<T> {
    fun take(n: Int): Gm2<T>
    fun drop(n: Int): Gm2<T>
}
