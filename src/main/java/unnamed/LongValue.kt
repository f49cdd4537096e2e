/*
 * Wraps a single Long in an inline value class with no behavior.
 */
package unnamed

@JvmInline
value class LongValue(val value: Long) {

}
