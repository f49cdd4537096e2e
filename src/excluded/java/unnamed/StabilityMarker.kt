/*
 * Empty class carrying only the Marker annotation.
 */
package unnamed

@Marker
class StabilityMarker
