/*
 * Kinds of search target, each carrying the typed search text and a Place.Site location. Site
 * returns its site directly, while Favorite copies the location out of its BookingInfo once, at
 * construction.
 */
package unnamed

/**
 * The private constructor leaves the nested classes as the only subclasses.
 */
abstract class SearchTarget private constructor() {
    abstract val searchString: String
    abstract val location: Place.Site

    data class Site(
        override val searchString: String,
        val site: Place.Site
    ) : SearchTarget() {
        override val location: Place.Site
            get() = site
    }

    data class Favorite(
        override val searchString: String,
        val favoriteLocation: BookingInfo
    ) :  SearchTarget() {
        override val location: Place.Site = favoriteLocation.location
    }
}
