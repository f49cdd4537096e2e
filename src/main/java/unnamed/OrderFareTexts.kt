// Written from their callers: RideDetailsStateMapper's order path (the fare block of a tracked ride's details:
// fareFormatter.priceDisplay(info, isDropoff, isProvided) over the order's price_info; the route's address lines,
// addressLabel and floorApartmentLabel of a place) and FareFormatter (joinWith, for an estimate's "about" and an
// hourly price's "/hours").
package unnamed

/** [first] and [second] joined by [separator]; a blank part is left out with its separator. */
fun joinWith(first: String?, separator: String, second: String?): String =
    listOfNotNull(first, second).filter { it.isNotBlank() }.joinToString(separator)

/**
 * What a price shows for the fare [info]: nothing without a fare; a text fare is a title, not a price; a fixed price
 * or a range with its discounted value shows both, the rest shows the formatted fare. The disclaimer (the price may
 * change) is for a price not provided ([isProvided] false) that is not fixed, or has no drop-off to fix it.
 */
fun FareFormatter.priceDisplay(info: Fare?, isDropoff: Boolean, isProvided: Boolean): PriceDisplay {
    val fare = info ?: return PriceDisplay.NotShow
    if (fare is Fare.Text) return PriceDisplay.NoPrice(fare.text)
    val price = formatFare(fare, false) ?: return PriceDisplay.NotShow
    val showDisclaimer = !isProvided && (fare !is Fare.Fixed || !isDropoff)
    val hasDiscount = when (fare) {
        is Fare.Fixed -> fare.value_discounted != null
        is Fare.Range -> fare.estimate_discounted != null && fare.estimate_max_discounted != null
        else -> false
    }
    return if (hasDiscount) {
        PriceDisplay.PriceWithDiscount(
            price = price,
            discountedPrice = formatDiscounted(fare).orEmpty(),
            isRange = fare is Fare.Range,
            showDisclaimer = showDisclaimer,
        )
    } else {
        PriceDisplay.Price(price, showDisclaimer)
    }
}

/** A place's address line in a ride's details: its formatted address, else its title. */
fun SiteFormatter.addressLabel(site: Place.Site): String = format(site) ?: formatTitle(site).orEmpty()

/**
 * The floor and apartment line under a place's address. No file gives a place a floor or an apartment (Place.Site
 * and Address2 carry neither), so there is none to show.
 */
@Suppress("UNUSED_PARAMETER")
fun SiteFormatter.floorApartmentLabel(site: Place.Site): String? = null
