/*
 * Declares an interface with no members and no supertypes.
 */
package unnamed

interface EmptyMarker12
