package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class SendBirdInteractorTest {

    @Test
    fun aSignedInUserSendsAMessageOnTheRideChannelAndFindsItInTheHistory() {
        val interactor = SendBirdInteractor(
            CoroutineScope(Dispatchers.Unconfined), RuntimeEnvironment.getApplication(), "app", TimeZone.UTC, { "qa" }
        )
        interactor.init()
        var signedIn: kotlin.Result<Unit>? = null
        interactor.updateUser("42", "Ann") { signedIn = it }
        signedIn!!.getOrThrow()
        assertEquals("42_qa", interactor.sendbirdUserId())

        val request = ChatInteractor.ChatRequest("7", "9")
        var channel: ChatInteractor.Channel? = null
        interactor.getChannel(request) { channel = it.getOrThrow() }
        assertEquals("7_42_9_qa", channel!!.id)

        var sent: ChatInteractor.Message? = null
        interactor.sendMessage("hello", channel!!) { sent = it.getOrThrow() }
        assertEquals(ChatMessageContent.Text("hello"), sent!!.chatContent)

        val history = mutableListOf<List<ChatInteractor.MessageCopy>>()
        interactor.getPreviousMessages(channel!!) { history += it.getOrThrow() }
        assertEquals(1, history.size)
        assertEquals(listOf(sent!!.id), history.first().map { it.id })
    }
}
