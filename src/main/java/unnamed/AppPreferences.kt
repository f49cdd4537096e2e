/*
 * Keeps the app's user, payment, messaging, service, location, welcome-board, timing, debug and
 * country settings as delegated properties over one private SharedPreferences file named "prefs".
 * Every delegate is built with that same prefs instance, so all values live in one store. The
 * class also acts as PreferenceStore, ToggleState and LastSelectedCountryStorage by overriding the
 * V2Ray flag, the V2Ray mode and the last selected country.
 */
package unnamed

import android.content.Context
import com.ixratia.commons.architecture.countries.LastSelectedCountryStorage

class AppPreferences(val context: Context) : PreferenceStore, ToggleState, LastSelectedCountryStorage {

    /**
     * Though lazy, this is resolved while the object is being built, because the property
     * delegates below are created with prefs as an argument.
     */
    val prefs by lazy {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    // User profile
    var userId by SharedPreferencesDelegate(prefs, "user_id")
    var membershipLevel by SharedPreferencesDelegate(prefs, "membership_level")
    /**
     * The third argument is the default value used when the key has nothing stored, so both
     * welcome boards start enabled.
     */
    var isFirstJourneyReported by SharedPreferencesBooleanDelegate(prefs, "first_journey_reported", false)

    // Payment
    var preferredPaymentMethodId by SharedPreferencesDelegate(prefs, "default_payment_id")

    // Firebase Cloud Messaging
    var fcmToken by SharedPreferencesDelegate(prefs, "fcm_token")

    // Service selection
    var selectedServiceId by SharedPreferencesDelegate(prefs, "selected_service_id")
    var tappedServices by TappedServicesPreferences(prefs, emptySet())

    // Location
    var lastKnownLocation by ObjectPreferenceDelegate(prefs, "last_known_location", GeoPoint::class)
    var fallbackLocation by LastChosenPositionProperty(prefs)

    // Welcome Boards
    var welcomeBoardAirportsOn by SharedPreferencesBooleanDelegate(prefs, "welcome_board_airports_on", true)
    var welcomeBoardRailwaysOn by SharedPreferencesBooleanDelegate(prefs, "welcome_board_railways_on", true)
    var isAirportPickupPromoShown by SharedPreferencesBooleanDelegate(prefs, "airport_pickup_promo_shown", false)

    // App state
    var lastAppForegroundTime by LongPreferenceDelegate(prefs)
    var playRatePromptedTime by NullableLongPreferenceDelegate(prefs)

    // Debug/Experiment
    var loggingInterceptorConfig by ObjectPreferenceDelegate(
        prefs, "debug_logging_interceptor_config", HttpLoggingInterceptor.Config::class
    )
    override var v2RayExperiment: Boolean by SharedPreferencesBooleanDelegate(prefs, "v2ray_experiment", false)

    override var v2RayMode: V2RayMode by EnumPreferenceDelegate(prefs, V2RayMode::class)

    // Country
    override var lastSelectedCountry: Country2? by ObjectPreferenceDelegate(prefs, "last_selected_country", Country2::class)

    object PreferenceKeys {
        // ListUtil.toSet turns the six key names into a set, so any repeated name would appear
        // only once.
        val debugPreferenceKeys = ListUtil.toSet(
            arrayOf("play_rate_prompted",
                "debug_http_verbose_enabled",
                "debug_action_tracer_enabled",
                "debug_mock_location_enabled",
                "debug_mock_location",
                "debug_strict_mode_enabled")
        )
    }
}
