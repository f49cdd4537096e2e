/*
 * Holds two ints as plain fields that Java reads directly.
 */
package unnamed

class IntPair2(@JvmField val first: Int, @JvmField val second: Int)
