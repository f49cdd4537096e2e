/*
 * Holds two values that Tv1.d makes from the names getFirst and getLast.
 */
package unnamed

internal object F51 {
    @JvmField val C = Tv1.d("getFirst")
    @JvmField val Code = Tv1.d("getLast")
}
