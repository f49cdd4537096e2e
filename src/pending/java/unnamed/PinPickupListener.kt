/*
 * Declares no members of its own; it only extends StateListener.
 */
package unnamed

public interface PinPickupListener : StateListener
