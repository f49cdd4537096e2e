package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ixratia.commons.auth.model.AuthenticationToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The start reads the stored token to choose between onboarding and home; logout clears it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTokenStoreTest {
    @Test
    fun noTokenUntilSetAndNoneAfterClear() {
        val store = AuthTokenStore(RuntimeEnvironment.getApplication())
        assertNull(store.token)

        val token = AuthenticationToken(null, "refresh", "access")
        store.token = token
        assertEquals("access", store.token?.access_token)

        store.clearCache()
        assertNull(store.token)
    }
}
