package com.ixratia.app.architecture.screens.home.ride.catalog

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixratia.wheely.R
import unnamed.BookingInfo
import unnamed.FavoriteType
import unnamed.Place
import unnamed.SiteFormatter

// Written from its one caller, RegularCatalogContent (the view R.id.breadcrumb, rendered with the user's favourites,
// the resources and the site being resolved). What it draws is in no file: a guess, the favourite whose place is
// being resolved, by its name, else its kind's title (as the profile's favourite cells name it), else its address;
// hidden while no favourite's place is being resolved.
/**
 * The line under the catalog's regular content that names the favourite being resolved.
 */
class CatalogRippleBreadcrumbRenderer(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun renderBreadCrumb(favoriteLocations: List<BookingInfo>, resources: Resources, resolvingSite: Place?) {
        val favorite = resolvingSite?.let { site -> favoriteLocations.firstOrNull { it.location == site } }
        text = favorite?.let { fc ->
            fc.name?.takeIf { it.isNotEmpty() } ?: when (fc.type) {
                FavoriteType.HOME -> resources.getString(R.string.favorite_location_home_title)
                FavoriteType.WORK -> resources.getString(R.string.favorite_location_work_title)
                FavoriteType.OTHER -> SiteFormatter.formatLocation(fc.location)
            }
        }
        visibility = if (favorite == null) GONE else VISIBLE
    }
}
