/*
 * Generic interface whose value, state and error are each returned untyped as Any?.
 */
package unnamed

interface ResultSource<T> {
    fun fetchValue(): Any?

    fun fetchState(): Any?

    fun fetchError(): Any?
}
