/*
 * Returns a suspend block that turns an airports state into list items through the presenter's
 * builders, choosing the builder by subState; a progressing state gives an empty list.
 */
package unnamed

internal fun presentItemsBlock(
    presenter: AirportsPresenter,
    input: AirportsModel.AirportsState
): suspend () -> List<Any?> = {
    presenter.run {
        when {
            input.isProgressing -> listOf()
            input.subState == CitySelection.CurrentCity -> buildItems(
                input.data,
                input.cityId,
                input.resolvingSite
            ).sortedWith(AirportItemComparator.DEFAULT)
            // takeIf keeps reduce from running on an empty sequence, where it throws; each entry's
            // city items are joined in order.
            input.subState == CitySelection.OtherCities -> input.data.takeIf { it.isNotEmpty() }
                ?.asSequence()
                ?.map { buildCityItems(it, input.cityId) }
                ?.reduce { acc, items -> acc + items }
                ?: listOf()
            // Site items for the selected city are left unsorted.
            input.subState is CitySelection.Sites -> buildItems(
                input.data,
                input.subState.city,
                input.resolvingSite
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
