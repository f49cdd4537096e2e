/*
 * Sends analytics events off the caller's thread. Each helper launches its tracker call on one
 * shared scope, so callers never wait for tracking. A single Tracker, built lazily over the
 * trackers list, receives every call, and the file also exposes default instances of the event
 * groups.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal val scope: CoroutineScope =
    CoroutineScope(DispatcherProvider.background() + ThreadPool.newScheduledExecutor("Analytics"))

/**
 * The returned Job lets callers wait for or cancel the send; trackVerificationCode gives no
 * handle.
 */
fun fetchPropertyAsync(property: AnalyticsProperty): Job {
    return scope.launch { tracker.trackEvent(property) }
}

fun trackVerificationCode(verification: VerificationCodeHolder) {
    scope.launch { tracker.trackVerificationCode(verification) }
}

fun ActivityHelper.trackWebviewOpen(url: String) {
    // URLs matching internalLinks are tagged Essentials, and all others Link.
    val channel =
        if (WebLinks.internalLinks.matches(url))
            ShareChannel.Essentials
        else
            ShareChannel.Link

    // The url and channel pairs go through filterProperties and mapProperties before they become
    // the event's property map.
    val properties = arrayOf(
        "url" to url,
        "source" to channel,
    ).asSequence()
        .filterProperties()
        .mapProperties()
        .toMap()
    val event = ActionEvent("Webview - Open", properties, listOf(EventSource.SNOWPLOW))
    scope.launch { tracker.trackEvent(event) }
}

val pending = ArrayList<Tracker>()

val trackers = ArrayList<Tracker>()

/**
 * Built on first access and handed the trackers list declared above.
 */
val tracker: Tracker by lazy {
    Tracker(trackers = trackers)
}

val authEvents = AuthEvents.Default
val orderEvents = OrderEvents.Default
val paymentEvents = PaymentEvents.Default
val profileEvents = ProfileEvents.Default
val chatEvents = ChatEvents
val rideEvents = RideEvents.Default
val ratingEvents = RatingEvents.Default
val promoEvents = PromoEvents.Default
val notificationEvents = NotificationEvents.Default
val threadPool = ThreadPool.Default
val settingsEvents = SettingsEvents.Default
val secondaryNotificationEvents = NotificationEvents.Secondary
val supportEvents = SupportEvents.Default
val mapEvents = MapEvents.Default
val secondaryOrderEvents = OrderEvents.Secondary
val onboardingEvents = OnboardingEvents.Default
val activityHelper = ActivityHelper.Default
val secondaryMapEvents = MapEvents.Secondary
