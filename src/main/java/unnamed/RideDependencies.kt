package unnamed

// Written from its callers: RideScreen2 (its component, a proxy whose getters are looked up by
// return type in the activity's scope, and the overrides that delegate to it). Each return type
// is the one the getter's consumers take: ServicesMiddleware (AppPreferences), ServicesInteractor
// (V8Api, an ImageLoaderHolder over the ImageLoader), ErrandServicesInteractor (the same two),
// RideCatalogReducer (CoverageManager, SiteFormatter), LocationResolveInteractor (GeocoderApi,
// SiteFormatter), HouseRefiner and RideCallbacks (the geocoder), RideEventChecker and
// ActiveOrderStateChecker (ApiService2, written by ridemw); RideCallbacks' refresh interval
// (appConfig().rideSettings.refreshIntervalMs) from the app's settings as the registry gives them (AppSettings).
interface RideDependencies {
    fun getPreferences(): AppPreferences

    fun errorMessagesProvider(): CoverageManager

    fun currentFacadeDataProvider(): SiteFormatter

    fun prefillProvider(): GeocoderApi

    fun userSettings(): V8Api

    fun modalStateRepository(): ImageLoader

    fun rideEventsRepository(): ApiService2

    fun appConfig(): AppSettings
}
