// Written from its callers: AttributionContexts (createSdkAttributionContext tags a context with an entry's
// name), SendBirdInteractor, Braintree3DSActivity and PayDebtScreen (the entries they name), IntercomIntegration (INTERCOM), LocationProvider2 (GOOGLE_MAPS, its location client), SnowPlowTracker (SNOWPLOW, and GOOGLE_ADS for the advertising id), OpNotedCallback
// (permissions). No file of the first commit holds it.
package unnamed

/** An outside SDK whose use of private data is attributed to it by an attribution tag (its name). */
enum class Sdk(val permissions: Set<SdkPermission> = emptySet()) {
    SENDBIRD,
    BRAINTREE,
    CHECKOUT,
    INTERCOM,
    GOOGLE_MAPS(setOf(SdkPermission.FINE_LOCATION)),
    SNOWPLOW,
    GOOGLE_ADS,
}

/** A private-data permission an SDK may hold. */
enum class SdkPermission {
    FINE_LOCATION,
}
