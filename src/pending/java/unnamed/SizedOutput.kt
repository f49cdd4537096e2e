/*
 * Open subclass of CollectionUtils that only passes a capacity to its constructor.
 */
package unnamed

open class SizedOutput(capacity: Int) : CollectionUtils(capacity)
