/*
 * Implements State2 and declares no members of its own.
 */
package unnamed

class EmptyMarker6 : State2
