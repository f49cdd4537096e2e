/*
 * Sealed singleton errors for house picking, so callers can match them exhaustively.
 */
package com.ixratia.app.architecture.screens.home.locationpicker.housepicker

sealed class HousePickerException : Exception() {
    data object SiteWithoutAddress : HousePickerException()
    data object HouseNotFound : HousePickerException()
}
