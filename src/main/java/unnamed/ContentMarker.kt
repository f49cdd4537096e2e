/*
 * Declares no members; it only extends BaseMarker under a separate name.
 */
package unnamed

internal interface ContentMarker : BaseMarker
