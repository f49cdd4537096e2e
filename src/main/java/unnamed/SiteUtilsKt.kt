/*
 * Classifies places by their type and subtype strings and derives their sub-sites. Only a
 * Place.Site carries a type or locations, so the Place extensions give null, false or an empty
 * list for any other Place. Each SubSite becomes a Site by copying its fields one by one.
 */
package unnamed

fun Place.Site.canHaveFlightNumber(): Boolean {
    return this.type == "airport"
}

fun Place.Site.canHaveTrain(): Boolean {
    return this.type == "railway_hub"
}

fun Place.Site.canHaveWelcomeBoard(): Boolean {
    return this.canHaveFlightNumber() || this.canHaveTrain()
}

fun Place.getLocationType(): String? {
    val m = this as? Place.Site
    return m?.type
}

fun Place.getLocations(): List<Place.Site> {
    val m = this as? Place.Site
    return m?.locations?.map { it.toSite() } ?: emptyList()
}

fun Place.getSubSites(): List<Place.Site> {
    // This check guards the cast below, so a Place that is not a Site never reaches it.
    if (!this.hasLocations()) return emptyList()
    val site = this as Place.Site
    // Each converted sub-site gets the parent's whole locations list in place of its own.
    return this.getLocations().map { it.copy(locations = site.locations) }
}

fun Place.hasLocations(): Boolean {
    val m = this as? Place.Site
    // Both a null list and an empty list count as having no locations.
    return !m?.locations.isNullOrEmpty()
}

fun Place.isAirport(): Boolean {
    return this.getLocationType() == "airport"
}

fun Place.Site.isGoToPin(): Boolean {
    // A site with neither a first address line nor a name is treated as a go-to pin.
    return this.line1.isNullOrEmpty() && this.name.isNullOrEmpty()
}

fun Place.Site.isPrivateAirportTerminal(): Boolean {
    return this.canHaveFlightNumber() && this.subtype == "private"
}

fun Place.Site.isTrainWithOrigin(): Boolean {
    return this.canHaveTrain() && this.subtype == "origin"
}

fun SubSite.toSite(): Place.Site {
    return Place.Site(
        address = this.address,
        position = this.position,
        name = this.name,
        type = this.type,
        subtype = this.subtype,
        accuracy = this.accuracy,
        source = this.source,
        direction = this.direction,
        line1 = this.line1,
        line2 = this.line2,
        line2_without_city = this.line2_without_city,
        came_from = this.came_from
    )
}
