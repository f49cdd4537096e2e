package com.ixratia.app.architecture.screens.home.ride.catalog

import androidx.annotation.StringRes
import unnamed.AddRemoveState
import unnamed.CatalogSession
import unnamed.SearchOrigin
import unnamed.RoutePointOrigin

/**
 * Состояние точки маршрута на экране каталога.
 *
 * @param type Тип точки в рамках [CatalogSession]
 * @param text Текст точки
 * @param isIndicatingError Показывается ли ошибка
 * @param isSelected Выбрана ли точка
 * @param addRemoveState Состояние возможности добавить/удалить точку
 * @param siteTarget Выбранное направление точки
 * @param searchState Состояние поиска по точке
 * @param origin Исходное направление точки и его текст
 */
data class RoutePointState(
    val type: CatalogSession,
    val text: String,
    val isIndicatingError: Boolean = false,
    // Defaults for a point built without them (RideCatalogReducer's empty deliver-to cell): not selected, no site.
    val isSelected: Boolean = false,
    val addRemoveState: AddRemoveState,
    val siteTarget: SearchOrigin? = null,
    val searchState: CatalogContentState.Search? = null,
    val origin: RoutePointOrigin? = null,
    val isEnabled: Boolean = true,
    val canClickCellItselfWhenDisabled: Boolean = false,
    val isDragging: Boolean = false,
    val isHidden: Boolean = false,
    @StringRes val hint: Int? = null,
    // Written from RoutePointReducer, which reads the first and sets the second: whether the point may be edited at
    // all (a drag's points take it as their enabled flag), and whether a search for its input is running.
    val isEditable: Boolean = true,
    val isLoading: Boolean = false,
) {
    companion object {
        /**
         * Определяет, что непустой текст точки без выбранного направления не совпадает с текстом [origin].
         *
         * @return Было ли поле изменено?
         */
        fun isTextMismatched(state: RoutePointState): Boolean {
            // With no origin, origin?.text is null, so any non-blank text without a siteTarget
            // counts as mismatched. Surrounding spaces are ignored, so " Home " against an origin
            // text "Home" is not a mismatch.
            return state.text.isNotBlank() && state.siteTarget == null && state.text.trim() != state.origin?.text
        }
    }
}
