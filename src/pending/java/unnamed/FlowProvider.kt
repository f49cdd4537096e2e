/*
 * A MutableValue that can also expose its value as a ValueFlow.
 */
package unnamed

interface FlowProvider<T> : MutableValue<T> {
    fun toFlow(): ValueFlow<T>
}
