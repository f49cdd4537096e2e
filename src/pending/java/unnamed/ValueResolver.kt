/*
 * Contract for turning a value of T into a V, given request options.
 */
package unnamed

interface ValueResolver<T, V> {
    fun resolve(value: T, key: RequestOptions): V
}
