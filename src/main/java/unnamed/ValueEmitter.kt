/*
 * A sink whose emit suspends while it accepts a value of type T.
 */
package unnamed

interface ValueEmitter<T> {

    suspend fun emit(value: T)
}
