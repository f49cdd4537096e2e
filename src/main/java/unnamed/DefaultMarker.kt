/*
 * Implements Marker and adds no state or members of its own.
 */
package unnamed

class DefaultMarker : Marker
