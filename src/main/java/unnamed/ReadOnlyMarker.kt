/*
 * Declares a class with no body that only implements EmptyMarker8.
 */
package unnamed

class ReadOnlyMarker : EmptyMarker8
