/*
 * Turns each emitted RegularContentRenderData into the catalog's list of rows and hands it to the
 * owner's adapter. The owner supplies the adapter, the contentState that hands out row ids, the
 * siteFormatter and the rideContext, all reached through with(owner). Rows go in a fixed order:
 * multi-stop note, buttons, pick-on-map entry, favourites, then recent sites or an empty
 * placeholder.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent.RequestPickOnMap
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget.ActiveRide
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget.DeliveryConfirmation
import com.ixratia.app.architecture.screens.home.ride.catalog.RegularCatalogContent.RegularContentRenderData
import com.ixratia.wheely.R
import unnamed.CatalogButtonsItem
import unnamed.CatalogSiteItem
import unnamed.ChatMessageViewHolder
import unnamed.EmptyPreviousItem
import unnamed.RoutePoint
import unnamed.SiteFilters
import unnamed.ValueEmitter
import unnamed.ViewItem
import unnamed.buildPlaceLabel
import unnamed.getIcon
import unnamed.MultiStopCommunicationItem
import unnamed.PickOnMapItem
import unnamed.SearchOrigin

/*
 * The rows of the catalog's regular content. Joined: renderData.catalogContext -> catalogContext, buildPlaceLabel(fc,
 * serviceCities) -> fc.buildPlaceLabel(siteFormatter), getIcon(fc) -> fc.getIcon(), serviceCities.siteTitle/siteSubtitle
 * -> the content's siteFormatter.formatTitle/formatSubtitle, SiteFilters.iconFor -> siteIconRes,
 * SearchOrigin.FavoriteOrigin -> FromFavoriteOrigin, CatalogSiteItem's label/icon/description -> title/iconRes/subtitle
 * (shown without the arrow).
 */
class CatalogStateCollector<T>(private val owner: RegularCatalogContent) : ValueEmitter<RegularContentRenderData> {

  override suspend fun emit(value: RegularContentRenderData) {
    val renderData = value
    renderData.run {
      with(owner) {
        // Rebuilt from scratch on every emit, so the submitted list fully replaces the previous
        // rows.
        val newItems = mutableListOf<ViewItem<out ChatMessageViewHolder>>()
        // The multi-stop note (set only for RideContext.Main, which no file creates: the home screen's ride is Default).
        if (renderData.showMultiStopCommunication) {
          val id = contentState.idFor(
            R.layout.item_catalog_multi_stop_communication
          )
          newItems.add(MultiStopCommunicationItem(id))
        }
        val catalogTarget = renderData.catalogContext
        // Buttons show for every target except a delivery confirmation or a delivery active ride;
        // for example ActiveRide(isDelivery = false) and Pickup both get them,
        // ActiveRide(isDelivery = true) does not.
        if (catalogTarget !is DeliveryConfirmation && (catalogTarget !is ActiveRide || !catalogTarget.isDelivery)) {
          val id = contentState.idFor(R.layout.item_catalog_buttons)

          newItems.add(
            CatalogButtonsItem(
              routePointType = renderData.selectedRoutePointType,
              catalogTarget = renderData.catalogContext,
              context = rideContext,
              id = id
            )
          )
        }
        // Only a delivery confirmation gets the pick-on-map row, whose action asks for a map pick
        // for the selected route point.
        if (renderData.catalogContext is DeliveryConfirmation) {
          val id = contentState.idFor(R.layout.item_choose_on_map)
          newItems.add(
            PickOnMapItem(
              id = id,
              action = RequestPickOnMap(
                context = rideContext,
                requestFor = renderData.selectedRoutePointType
              )
            )
          )
        }
        // Favourite locations in sorted order, duplicates skipped
        renderData.favoriteLocations.sortedBy { it.id }.asSequence().distinctBy { it.id }.forEach { fc ->
          val (label, description) = fc.buildPlaceLabel(siteFormatter)
          val icon = fc.getIcon()
          val action = RoutePoint.LocationPickedFromFavorite(
            rideContext,
            SearchOrigin.FromFavoriteOrigin(fc, fc.location)
          )
          // The row id is derived from the favourite's id; the distinctBy above keeps two rows
          // from asking for the same id.
          val id = contentState.idFor(fc.id)
          val s = fc.location
          // Highlights the row whose location equals the site currently being resolved.
          val selected = s == renderData.resolvingSite

          // A missing label or description becomes an empty string, so the row never gets a null
          // text.
          newItems.add(
            CatalogSiteItem(
              title = label ?: "",
              subtitle = description.orEmpty(),
              iconRes = icon,
              action = action,
              showArrow = false,
              selected = selected,
              id = id
            )
          )
        }

        // Recent sites are drawn from past orders through SiteFilters, and each becomes a row that
        // picks that site via RoutePoint.FromPrevious.
        val sites = SiteFilters.filterRecentSites(renderData.orders)

        if (sites.isNotEmpty()) {
          newItems.addAll(
            sites.map { site ->
              val label =
                siteFormatter.formatTitle(site).orEmpty()
              val description =
                siteFormatter.formatSubtitle(site).orEmpty()
              val icon: Int? = SiteFilters.siteIconRes(site)
              val action =
                RoutePoint.FromPrevious(rideContext, site)
              val id = contentState.idFor(site)
              // The same equality check as for favourites, so a site can be highlighted in either
              // section.
              val selected = site == renderData.resolvingSite

              CatalogSiteItem(
                title = label,
                subtitle = description,
                iconRes = icon,
                action = action,
                showArrow = false,
                selected = selected,
                id = id
              )
            }
          )
        } else if (renderData.favoriteLocations.isEmpty()) {
          // The placeholder appears only when there are neither recent sites nor favourites;
          // recent sites alone or favourites alone suppress it.
          val id = contentState.idFor(R.layout.item_catalog_empty_previous)
          newItems.add(EmptyPreviousItem(id))
        }

        // Submitted once, after every row is built.
        adapter.submit(newItems)
      }
    }
  }
}
