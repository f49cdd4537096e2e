/*
 * A concrete class with no members that only implements EmptyMarker8.
 */
package unnamed

public class EmptyImplementation : EmptyMarker8
