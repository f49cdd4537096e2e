/*
 * Single-method callback taking a Long, so a lambda can implement it.
 */
package unnamed

fun interface LongCallback {
  fun accept(value: Long)
}
