/*
 * Declares an Action2 subtype that adds no members of its own.
 */
package unnamed

interface ExtendedSetMarker : Action2
