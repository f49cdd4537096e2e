/*
 * Declares no members of its own; it only extends Action2 under this name.
 */
package unnamed

interface KeyedMapping : Action2
