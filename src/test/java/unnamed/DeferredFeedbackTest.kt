package unnamed

import android.app.Application
import com.google.gson.JsonParser
import com.ixratia.app.obj.User2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer

// A rating on its way to the server (the rate sheet's submit): RatingReducer, attached as App does, keeps it in the
// registry's RatingRepository (the first commit's FeedbackRecordStore preferences) and the home screen keeps it in
// deferredFeedbackRecords (OrdersReducer), which the ride details read, until the server takes it; a refused one stays.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class DeferredFeedbackTest {

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /**
     * Rates a ride of the stand-in five stars from the home screen's Rate modal ([completed]: the ride is over there);
     * returns what the repository and the home screen kept when the rating went out, and what they keep once sending
     * has ended.
     */
    private fun rate(completed: Boolean): List<List<String>> {
        val token = runBlocking { server.signIn() }
        val body = """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}""".toRequestBody("application/json".toMediaType())
        val created = server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders").post(body).build())
            .execute().use { it.body!!.string() }
        val rideId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("order").get("id").asString
        if (completed) {
            val patch = """{"status":"done"}""".toRequestBody("application/json".toMediaType())
            server.client(token).newCall(Request.Builder().url("https://${server.host()}/v6/orders/$rideId").patch(patch).build()).execute().close()
        }
        val rateState = RateState(order = RideHistorySectionTest.pastRide().let { it.copy(data = it.data.copy(id = rideId)) }, rateMode = RateJourneyMode.DEFAULT, selectedRating = 5)
        val store = ReduxStore(
            appStateOf(
                Screen.HomeScreen(
                    userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))),
                    modalState = ScreenState5.Rate(rateState),
                )
            ),
            appReducer, Action::class, null
        )
        attachOrderReducers(store, scope, server, token, DeviceInfoCollector(RuntimeEnvironment.getApplication()))
        val repository = RatingRepository(RatingStorage(KeyValueDatabase(RuntimeEnvironment.getApplication())))
        val ratingReducer: Middleware = RatingReducer(repository)
        ratingReducer.attach(store)
        store.middlewares.add(Action::class to ratingReducer)
        val sent = mutableListOf<List<String>>()
        store.subscribe(object : StoreDispatcher<AppState>() {
            override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                if (action is OrderFlowEvent.SendFeedbackProgress) {
                    sent += repository.load().map { it.order_id }
                    sent += newState.entryState()!!.deferredFeedbackRecords.map { it.order_id }
                }
            }
        })
        val ended = recordReducedActions(store)

        store.onReceive(OrderAction.SendFeedback(NavigationRoute.Home, null, false))
        idleUntil { ended.any { it is OrderFlowEvent.SendFeedbackDone || it is OrderFlowEvent.SendFeedbackError } }
        return sent + listOf(repository.load().map { it.order_id }, store.state.entryState()!!.deferredFeedbackRecords.map { it.order_id }, listOf(rideId))
    }

    @Test
    fun aRatingIsKeptUntilTheServerTakesIt() {
        val (storedWhileSending, homeWhileSending, storedAfter, homeAfter, ride) = rate(completed = true)
        assertEquals(listOf(ride.single(), ride.single()), storedWhileSending + homeWhileSending)
        assertEquals(emptyList<String>(), storedAfter + homeAfter)
    }

    @Test
    fun aRefusedRatingStaysToBeSentAgain() {
        // The stand-in takes no rating of a ride that is not over (order_not_completed), which is no old order.
        val (_, _, storedAfter, homeAfter, ride) = rate(completed = false)
        assertEquals(listOf(ride.single(), ride.single()), storedAfter + homeAfter)
    }
}
