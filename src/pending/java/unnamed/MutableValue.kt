/*
 * Narrows ValueHolder15 so its value can be both read and reassigned.
 */
package unnamed

interface MutableValue<T> : ValueHolder15<T> {
    override var value: T
}
