package unnamed

import android.app.Application
import com.ixratia.app.EnvironmentProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The trackers an analytics event can be sent to. */
enum class EventSource { SNOWPLOW, BRAZE, GENERIC }

/** The callers' other names for the trackers an event is sent to. */
typealias AnalyticsProvider = EventSource
typealias AnalyticsDestination = EventSource
typealias AnalyticsChannel = EventSource
typealias AnalyticsTarget = EventSource

/** The analytics object under the name HistoryReducer, RideRatingTracker and LambdaSupplier give it. */
typealias AnalyticsTracker = Analytics

/** The three-argument analytics event (name, properties, trackers); Java callers name ActionEvent. */
typealias AnalyticsEvent = ActionEvent

/** A value that goes into analytics properties as its fixed string: a CodedValue (its code). */
typealias HasStringValue = CodedValue

/** Drops the properties that have no value. */
fun filterParams(params: Sequence<Pair<String, Any?>>): Sequence<Pair<String, Any?>> = params.filter { it.second != null }

/** Puts each property value in its analytics form: a HasStringValue as its string. */
fun mapParams(params: Sequence<Pair<String, Any?>>): Sequence<Pair<String, Any?>> =
    params.map { (key, value) -> key to if (value is HasStringValue) value.value else value }

/**
 * Sends analytics events to the trackers registered with it. Tracking runs in scope, off the
 * caller's thread.
 */
object Analytics {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The event trackers (SdkInitializer registers them at start-up). */
    val trackers: MutableList<AnalyticsEventTracker> = CopyOnWriteArrayList()

    /** Each tracker gets the event (the log tracker, AnalyticsEventLogger, logs it under the "Analytics" tag). */
    fun track(event: AnalyticsEvent) {
        trackers.forEach { it.apply(event) }
    }

    /** The callers' other names for track. */
    fun send(event: AnalyticsEvent) = track(event)

    fun dispatch(event: AnalyticsEvent) = track(event)

    fun log(event: AnalyticsEvent) = track(event)

    /** The debts events (AnalyticsMiddleware). */
    val debts = DebtsTracker

    /** The rating modal's close (ActionReducer8's back press). */
    val rideRating = RideRatingCloseTracker

    /** The flight tracking's search results (AnalyticsMiddleware). */
    internal val flightTracking = FlightTrackingTracker

    /** The order steps (AnalyticsMiddleware). */
    val order = OrderTracker

    /** The add-card form's validation failures (AddCardActionProcessor). */
    val payments = PaymentsTracker

    /** The card verification's events (PaymentActionHandler). */
    val billing = BillingTracker

    /**
     * The analytics settings of the environment and the application (AppModule.define's Analytics.Config).
     * Written from its callers (AnalyticsConfigFactory): no file of the first commit holds it.
     */
    class Config(val environmentProvider: EnvironmentProvider, val application: Application)
}
