/*
 * MarkerSpec implementation carrying no state and declaring no members.
 */
package unnamed

class EmptyMarker : MarkerSpec
