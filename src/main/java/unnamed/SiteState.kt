/*
 * Pairs an optional origin with a load status that starts as Loading; site is read through the
 * origin.
 */
package unnamed

data class SiteState(
    val siteTarget: SearchOrigin? = null,
    val status: LoadState2 = LoadState2.Loading
) {
    val site: Place.Site? get() = siteTarget?.site
}
