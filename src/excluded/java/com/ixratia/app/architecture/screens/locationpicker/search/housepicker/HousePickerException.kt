/*
 * Two singleton failures that a house picker search can report, grouped under one sealed type.
 */
package com.ixratia.app.architecture.screens.locationpicker.search.housepicker

sealed class HousePickerException : Exception() {

    object HouseNotFound : HousePickerException()
    object SiteWithoutAddress : HousePickerException()
}
