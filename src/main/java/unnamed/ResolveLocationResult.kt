/*
 * Holds a Place.Site together with a nullable list of zones.
 */
package unnamed

data class ResolveLocationResult(
  val site: Place.Site,
  val zones: List<Zone>?)
