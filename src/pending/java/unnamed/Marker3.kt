/*
 * Declares a marker type that extends MarkerInterface and adds no members of its own.
 */
package unnamed

interface Marker3 : MarkerInterface
