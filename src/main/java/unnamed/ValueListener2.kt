/*
 * Single-method callback that receives one value of type T.
 */
package unnamed

interface ValueListener2<T> {
    fun accept(value: T)
}
