package com.ixratia.commons.architecture.countries

import unnamed.Country2

/** Keeps the country last picked for the phone number between runs (AppPreferences stores it). */
interface LastSelectedCountryStorage {
    var lastSelectedCountry: Country2?
}
