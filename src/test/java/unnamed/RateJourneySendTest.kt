package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R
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

/**
 * The rate sheet's send after a ride: a first rating goes out as the whole feedback (OrderActionReducer2's full
 * feedback), with the comment, the chosen tip and the survey question's answer, to the stand-in's ride; an edited rating
 * goes out alone.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = RateJourneySendTest.TestApp::class)
class RateJourneySendTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val rateState = RateState(
                order = RateJourneyBottomSheetTest.ratedRide().let { it.copy(data = it.data.copy(id = rideId)) },
                rateMode = mode,
                selectedRating = 5,
                comment = "Smooth ride",
                tips = Tips(customAmountEnabled = true, customAmountLimit = 50, available_amounts = listOf(AvailableAmount(5, 10, selected = true))),
                // The custom amount confirmed in the gratuity sheet replaces the preset one.
                customAmount = 30,
                isCustomAmountSelected = true,
                survey = ChipState.SingleQuestionState,
                surveyQuestion = RateJourneyQuestion("ride_again", "Would you ride again?", listOf(RateJourneyQuestion.Option("Yes", "yes"))),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.Rate(rateState),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }

        companion object {
            lateinit var rideId: String
            var mode = RateJourneyMode.DEFAULT
        }
    }

    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun call(token: String, method: String, path: String, json: String? = null): JsonObject {
        val request = Request.Builder().url("https://${server.host()}/v6/$path")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        return server.client(token).newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The stand-in's finished ride rated from the home screen's rate sheet ([answer] tapped first); returns the ride. */
    private fun sendFromTheSheet(mode: RateJourneyMode, answer: String? = null): JsonObject {
        val token = runBlocking { server.signIn() }
        val rideId = call(token, "POST", "orders", """{"pickup":{"position":[51.5,-0.12]},"can_upsert_feedback":false}""")
            .getAsJsonObject("order").get("id").asString
        call(token, "PATCH", "orders/$rideId", """{"status":"done"}""")
        TestApp.rideId = rideId
        TestApp.mode = mode

        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val store = app.store()
        attachOrderReducers(store, scope, server, token, DeviceInfoCollector(app))
        val ended = recordReducedActions(store)
        val container = showHomeScreen(app)
        if (answer != null) tapShown(views(container).firstOrNull { (it as? android.widget.TextView)?.text == answer }, answer)
        container.findViewById<android.view.View>(R.id.rate_journey_button_send).performClick()
        idleUntil { ended.any { it is OrderFlowEvent.SendFeedbackDone || it is OrderFlowEvent.SendFeedbackError } }

        assertEquals(1, ended.count { it is OrderFlowEvent.SendFeedbackDone })
        val ride = { call(token, "GET", "orders/$rideId").getAsJsonObject("order") }
        // the answer goes out beside the feedback, not before it
        if (answer != null) idleUntil { ride().has("question_answer") }
        return ride()
    }

    @Test
    fun theSendButtonSendsTheFeedbackWithTheChosenTip() {
        val ride = sendFromTheSheet(RateJourneyMode.DEFAULT, answer = "Yes")
        val feedback = ride.getAsJsonObject("feedback")
        assertEquals(5, feedback.get("rating").asInt)
        assertEquals("Smooth ride", feedback.get("comment").asString)
        assertEquals(30L, feedback.getAsJsonObject("tips").get("amount").asLong)
        assertEquals("yes", ride.getAsJsonObject("question_answer").get("answer").asString)
    }

    @Test
    fun anEditedRatingIsSentAlone() {
        val feedback = sendFromTheSheet(RateJourneyMode.EDIT_RATING).getAsJsonObject("feedback")
        assertEquals(setOf("rating"), feedback.keySet())
        assertEquals(5, feedback.get("rating").asInt)
    }
}
