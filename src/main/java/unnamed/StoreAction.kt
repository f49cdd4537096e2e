/*
 * Marker for actions belonging to a store, adding nothing to IAction.
 */
package unnamed

interface StoreAction : IAction
