package com.ixratia.app.architecture.screens.home.ride.catalog

import com.ixratia.commons.geosearch.AutocompleteResult
import unnamed.CatalogSession
import unnamed.ListenerContract
import unnamed.PaymentSessionHolder
import unnamed.PickupTimeContract
import unnamed.RideContext

/**
 * Действия, которые можно выполнить с точками маршрута
 */
sealed class RoutePointAction : PickupTimeContract {
    /** Пользователь начал перетаскивание точки */
    data class DragStarted(
        override val context: RideContext,
        val type: CatalogSession
    ) : RoutePointAction()

    /**
     * Произошёл свап
     *
     * @param draggingType Тип точки, которую перетаскивают
     * @param swappedType Тип точки, с которой произошёл свап
     */
    data class DragSwap(
        override val context: RideContext,
        val draggingType: CatalogSession,
        val swappedType: CatalogSession
    ) : RoutePointAction()

    /**
     * Окончание drag and drop без свапа: состояние маршрута заменяется новым значением.
     */
    data class DragAndDropEndedWithOutSwap(
        override val context: RideContext,
        val newCatalogRouteState: CatalogRouteState
    ) : RoutePointAction()

    /** Начат поиск сайтов по вводу пользователя */
    data class SearchStarted(
        override val context: RideContext,
        val type: CatalogSession
    ) : RoutePointAction()

    /** Получен ответ от поискового клиента по вводу пользователем */
    data class SearchDone(
        override val context: RideContext,
        val type: CatalogSession,
        val autocompleteResult: AutocompleteResult
    ) : RoutePointAction()

    /** Пользователь добавляет дополнительную точку маршрута */
    data class AddRoutePoint(override val context: RideContext) : RoutePointAction(), ListenerContract

    /** Пользователь кликнул на точку маршрута */
    data class RoutePointClicked(
        override val context: RideContext,
        val type: CatalogSession,
    ) : RoutePointAction()

    /** Пользователь изменил текст ввода точки маршрута */
    data class RoutePointInputChanged(
        override val context: RideContext,
        val type: CatalogSession,
        val input: String
    ) : RoutePointAction(), PaymentSessionHolder

    /**
     * The error on adding a route point has been shown: the route takes the state it carries. Written from its caller,
     * RoutePointReducer.
     */
    data class AddRoutePointErrorShown(
        override val context: RideContext,
        val newCatalogRouteState: CatalogRouteState
    ) : RoutePointAction()

    /** Очистка точки маршрута */
    data class ClearRoutePoint(
        override val context: RideContext,
        val type: CatalogSession
    ) : RoutePointAction(), PaymentSessionHolder
}
