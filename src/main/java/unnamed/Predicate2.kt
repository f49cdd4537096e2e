/*
 * A single-method interface, so a lambda can test a value of T.
 */
package unnamed

fun interface Predicate2<T> {
    fun test(value: T): Boolean
}
