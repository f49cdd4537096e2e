// Written from its callers: LocationProvider2.registerListener (one case per provider it asks the
// LocationManager about), ProviderEnabledMapper, ProviderChangeReceiver.
package unnamed

/** A location provider whose state LocationProvider.registerListener reports. */
enum class LocationProviderType { GPS, NETWORK, FUSED }
