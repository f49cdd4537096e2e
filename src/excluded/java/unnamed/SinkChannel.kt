/*
 * Extends PendingValue with accept and fail, each returning a Boolean.
 */
package unnamed

interface SinkChannel<T> : PendingValue<T> {
	fun fail(cause: Throwable?): Boolean
	fun accept(value: T): Boolean
}
