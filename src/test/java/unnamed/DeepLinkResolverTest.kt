package unnamed

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * What a link opens: app-scheme links are parsed by their host and parameters, web links of the
 * site's explore sections get the "/mobile" prefix and the stored membership level.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class DeepLinkResolverTest {

    private object PreferencesModule

    private fun resolve(link: String) = DeepLinkResolver.resolve(Uri.parse(link))

    @Test
    fun linksResolveByHostParametersAndWebSection() {
        // The id is the first path segment; "payments" in the path wins over "details".
        assertEquals(LinkData.OrderPayments("42"), resolve("wheely://orders/42/details/payments"))
        assertEquals(LinkData.OrderById("7"), resolve("wheely://orders?id=7"))
        // An empty "code" counts as missing, so the short "c" is used.
        assertEquals(LinkData.CodeLink("ABC"), resolve("wheely://r?code=&c=ABC"))
        assertEquals(LinkData.Flight(FlightState("AB123", DateOption.Today, null)), resolve("wheely://flight?carrier=AB&number=123"))
        assertNull(resolve("wheely://unknown"))
        assertEquals(LinkData.Membership, resolve("https://site.test/membership"))

        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        // As App.onCreate does: the registry set on Factory is what SerializableTypeRegistry resolves from.
        Factory.registry = DependencyRegistry(null, setOf(PreferencesModule), mapOf(PreferencesModule to { module: Module ->
            module.definitions[Key.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { prefs }
        }))
        assertEquals(
            LinkData.Url("https://site.test/mobile/classes/business"),
            resolve("https://site.test/classes/business"),
        )
        prefs.membershipLevel = "gold"
        assertEquals(
            LinkData.Url("https://site.test/mobile/classes/business?membership_level=gold"),
            resolve("https://site.test/classes/business"),
        )
        // Already under /mobile/: left as it is, undecorated.
        assertEquals(LinkData.Url("https://site.test/mobile/explore/x"), resolve("https://site.test/mobile/explore/x"))
    }
}
