/*
 * Extends ValueHolder15 with a value stream and a state snapshot.
 */
package unnamed

interface ValueSource5<T> : ValueHolder15<T>
{
  fun getFlow(): ValueStream<T>
  fun getState(): ValueState.Snapshot
}
