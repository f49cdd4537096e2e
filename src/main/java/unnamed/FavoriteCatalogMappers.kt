/*
 * Pairs each favorite-catalog mode with three functions over ApplicationState: one builds the
 * catalog state, one picks the point shown in the title and one picks the favorite type for the
 * footer. Add reads the sub-state of the order-driver state. Edit reads the value of a
 * ViewHolderEvent held as the order-time modal state. Any other shape of state yields null.
 */
package unnamed

sealed interface FavoriteCatalogMappers {
    val stateMapper: (ApplicationState) -> FavoriteCatalogState?
    val titleMapper: (ApplicationState) -> GeoPoint?
    val footerMapper: (ApplicationState) -> FavoriteType?

    data object Add : FavoriteCatalogMappers {
        override val stateMapper: (ApplicationState) -> FavoriteCatalogState? =
            ApplicationState::toProfileAddFavoriteCatalogState

        // Only an AddFavoriteState sub-state yields a point; the catalog sub-state, any other
        // sub-state or a missing order-driver state yields null.
        override val titleMapper: (ApplicationState) -> GeoPoint? = { state ->
            when (val subState = state.getOrderDriverState()?.subState) {
                is AddFavoriteSubState.AddFavoriteState -> {
                    subState.forPoint
                }

                is AddFavoriteCatalogState -> {
                    null
                }

                else -> {
                    null
                }
            }
        }

        // The reverse of the title: only an AddFavoriteCatalogState supplies a favorite type.
        override val footerMapper: (ApplicationState) -> FavoriteType? = { state ->
            when (val subState = state.getOrderDriverState()?.subState) {
                is AddFavoriteSubState.AddFavoriteState -> {
                    null
                }

                is AddFavoriteCatalogState -> {
                    subState.favoriteType
                }

                else -> {
                    null
                }
            }
        }
    }

    data object Edit : FavoriteCatalogMappers {
        override val stateMapper: (ApplicationState) -> FavoriteCatalogState? =
            ApplicationState::toProfileEditFavoriteLocationCatalogState

        /**
         * Edit and delete states both supply forPoint; a plain FavoriteCatalogState, a modal that
         * is not a ViewHolderEvent, or a null value yields null.
         */
        override val titleMapper: (ApplicationState) -> GeoPoint? = { state ->
            (state.getOrderTimeState()?.modalState as? ViewHolderEvent)?.value?.let { state1 ->
                when (state1) {
                    is EditFavoriteCatalogState -> {
                        state1.forPoint
                    }

                    is DeleteFavoriteCatalogState -> {
                        state1.forPoint
                    }

                    is FavoriteCatalogState -> {
                        null
                    }
                }
            }
        }

        /**
         * Mirrors the title mapper but returns favoriteType from edit and delete states.
         */
        override val footerMapper: (ApplicationState) -> FavoriteType? = { state ->
            (state.getOrderTimeState()?.modalState as? ViewHolderEvent)?.value?.let { state1 ->
                when (state1) {
                    is EditFavoriteCatalogState -> {
                        state1.favoriteType
                    }

                    is DeleteFavoriteCatalogState -> {
                        state1.favoriteType
                    }

                    is FavoriteCatalogState -> {
                        null
                    }
                }
            }
        }
    }
}
