/*
 * Immutable holder for one StateStore reference, which may be null.
 */
package unnamed

class StateStoreHolder(val store: StateStore?)
