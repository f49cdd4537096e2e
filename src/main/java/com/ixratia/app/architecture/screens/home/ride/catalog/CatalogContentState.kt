/*
 * Tells whether the catalog shows its regular content or a search with its own sub-state, and
 * toString prints the variant's short class name.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.simpleClassName
import unnamed.SearchState

sealed class CatalogContentState {

    data object Regular : CatalogContentState() {

        override fun toString(): String = "Regular"

    }

    data class Search(val subState: SearchState) : CatalogContentState()

    override fun toString(): String = this::class.simpleClassName()

}
