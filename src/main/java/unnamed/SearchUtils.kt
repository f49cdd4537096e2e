/*
 * Turns sites into search targets keyed by a normalized name and description, and filters targets
 * against a query. filterByQuery maps each target through RecentDistanceFilter, drops the nulls
 * and keeps the first three results.
 */
package unnamed

import android.icu.text.Normalizer2

fun buildSearchKey(
    title: String?,
    description: String?,
): String {
    // Null parts become empty before the join, so a null title with description "x" gives " x",
    // which is trimmed to "x".
    return ("${title.orEmpty()} ${description.orEmpty()}").trim()
}

fun List<SearchTarget>.filterByQuery(
    query: String,
    origin: GeoPoint?,
    destination: GeoPoint?,
    getFallbackDistanceUnit: (GeoPoint) -> DistanceUnit,
): List<SearchTarget> {
    return asSequence()
        .mapNotNull(
            RecentDistanceFilter(
                query,
                origin,
                destination,
                getFallbackDistanceUnit
            )
        )
        .take(3)
        .toList()
}

fun Place.Site.toSearchItem(
    siteFormatter: SiteFormatter,
): SearchTarget.Site {
    val normalizer: Normalizer2 = StringUtils.normalizer
    val name = siteFormatter.formatName(this)
    val nameForSearch = name?.let { StringUtils.normalize(it) }
    val description = siteFormatter.formatDescription(this)
    val descriptionForSearch = description?.let { StringUtils.normalize(it) }
    return SearchTarget.Site(
        buildSearchKey(nameForSearch, descriptionForSearch), 
        this
    )
}
