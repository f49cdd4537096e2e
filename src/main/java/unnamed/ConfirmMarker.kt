// Written from its callers: OrderAction.ConfirmOrder implements it.
package unnamed

/** Marks the action that confirms an order; it declares no members. */
interface ConfirmMarker
