package unnamed

class RideContextHolder(val rideContext: RideContext) {
    /**
     * Each holder creates its own ItemIdAssigner, so ids are not shared between holders.
     */
    val itemIdAssigner = ItemIdAssigner()

    /**
     * A country's rows in the other cities' transit hubs (the first commit's SearchCitiesFunction case 2, over this
     * presenter): none for a country without cities, else its title and one row per city, whose tap opens the
     * city's hubs of locationType for pickingRoutPointType (without the other-cities row); a city with no list of
     * that type goes back.
     */
    fun present(country: CountryCatalog, locationType: String, pickingRoutPointType: CatalogSession): List<ViewItem<out ChatMessageViewHolder>> {
        val cities = country.cities.takeIf { it.isNotEmpty() } ?: return emptyList()
        val title = TitleItem(country.name, itemIdAssigner.idFor(country.name))
        return listOf(title) + cities.map { city ->
            val hubs = when (locationType) {
                "airport" -> city.airports
                "railway_hub" -> city.railway_hubs
                else -> null
            }
            val action: Action = if (hubs != null) {
                UiAction.CatalogShowCurrentCityTransitHubs(rideContext, locationType, city.name, hubs, pickingRoutPointType, false)
            } else {
                EmptyContextHolder
            }
            OtherCityItem(city.name, itemIdAssigner.idFor(city.name), action)
        }
    }
}
