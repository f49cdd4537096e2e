/*
 * Pairs a text value with the SearchOrigin it belongs to.
 */
package unnamed

data class RoutePointOrigin(
        val text: String,
        val siteTarget: SearchOrigin
)
