package unnamed

/** The phone screen's country (ISO code, calling code, name) under the name the phone screens and CountriesState give it. */
typealias Country = Country2
