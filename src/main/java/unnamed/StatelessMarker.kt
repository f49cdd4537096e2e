/*
 * Singleton MarkerBase with no state or members of its own.
 */
package unnamed

public object StatelessMarker : MarkerBase
