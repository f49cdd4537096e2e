package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the main activity opens for the intent it was started with (a launch, a notification, a deep link). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a bare Application, not the manifest's unnamed.App
class IntentParserTest {

    @Test
    fun aPlainLaunchAsksForNothing() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        assertNull(IntentParser.parseIntent(launch))
    }

    @Test
    fun aNotificationOpensTheChatOrTheOrderItNames() {
        val chat = Intent().putExtra("open_screen", 0).putExtra("order_id", "o1").putExtra("chat_id", "c1")
        val order = Intent().putExtra("open_screen", 1)

        assertEquals(IntentTarget.OpenScreen(ScreenToOpen.Chat("o1", "c1")), IntentParser.parseIntent(chat))
        // A missing id becomes an empty one.
        assertEquals(IntentTarget.OpenScreen(ScreenToOpen.Order("")), IntentParser.parseIntent(order))
    }

    @Test
    fun aWebLinkEndingInMembershipOpensTheMembership() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/membership"))

        assertEquals(IntentTarget.DeepLink(LinkData.Membership), IntentParser.parseIntent(link))
    }
}
