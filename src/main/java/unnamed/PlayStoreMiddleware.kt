/*
 * Decides, on a CheckForPlayStoreRate action, whether to ask the user to rate the app in the Play
 * Store. isRelevant performs the whole check itself: a resolvable store intent, a ride rating of
 * at least 4.5, no earlier prompt inside RATE_REQUEST_PERIOD and a cellular or Wi-Fi connection.
 * When all pass it tracks an analytics event on Analytics.scope, saves the prompt time to
 * preferences and dispatches a two-button dialog.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.net.Uri
import com.ixratia.wheely.R
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

class PlayStoreMiddleware(
    private val context: Context,
    private val preferences: AppPreferences
) : ReduxComponent<RideRatingAction, AppState>() {

    /**
     * Built on first use and only used as the receiver of the with block.
     */
    private val storeLazy = lazy { ReduxStoreHolderValue(context, preferences) }

    /**
     * Every CheckForPlayStoreRate returns true whether or not a dialog was shown, including when
     * no Play Store app can open the link; any other action throws NoWhenBranchMatchedException.
     */
    override fun isRelevant(action: RideRatingAction, state: AppState): Boolean {
        when (action) {
            is RideRatingAction.CheckForPlayStoreRate -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.ixratia.wheely")
                intent.setPackage("com.android.vending")
                if (!IntentResolver.canResolveIntent(context, intent)) return true

                val now = Clock.System.now()

                with(storeLazy.value) {
                    // Only ask for a store rating after a high ride rating, once per period and when online
                    val shouldTryShow = if (action.rideRating >= 4.5f) {
                        val lastShown = preferences.playRatePromptedTime
                        // A prompt stored at time T blocks another until T plus
                        // RATE_REQUEST_PERIOD, added in UTC; with no stored time the check goes on
                        // to the network test.
                        if (lastShown != null &&
                            now < Instant.fromEpochMilliseconds(lastShown)
                                .plus(ReduxStoreHolderValue.RATE_REQUEST_PERIOD, TimeZone.UTC)
                        ) {
                            false
                        } else {
                            val manager = CommonHelpers2.getConnectivityManager(context)
                            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                            // No active network gives null capabilities and so no prompt; only
                            // cellular or Wi-Fi transports count.
                            capabilities != null &&
                                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) or
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        }
                    } else {
                        false
                    }

                    if (shouldTryShow) {
                        val event = AnalyticsEvent(
                            "Rate App Popover - Request",
                            null,
                            listOf(AnalyticsDestination.SNOWPLOW)
                        )
                        Analytics.scope.launch { Analytics.track(event) }

                        // The time is saved when the request is made, so the period restarts
                        // whether the user accepts or cancels.
                        preferences.playRatePromptedTime = now.toEpochMilliseconds()

                        dispatch(
                            activityRequest(
                                Message3(
                                    MessageText.Resource(R.string.play_rate_dialog_title),
                                    MessageText.Resource(R.string.play_rate_dialog_message)
                                ),
                                DialogButton(
                                    titleRes = R.string.play_rate_dialog_btn_positive,
                                    action = DeepLinkAction.StartPlayMarket
                                ),
                                DialogButton(titleRes = R.string.button_cancel, action = SerializerProvider())
                            )
                        )
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        return true
    }

    override fun toString(): String = "PlayStoreMiddleware"
}
