/*
 * Index-based lookup of FloatConverter values through the indexing operator, as in provider[i].
 */
package unnamed

interface ItemProvider2 {
    operator fun get(index: Int): FloatConverter
}
