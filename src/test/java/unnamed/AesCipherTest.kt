package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import javax.crypto.BadPaddingException

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class AesCipherTest {

    @Test
    fun encryptedTextDecryptsWithTheSameKeyOnly() {
        val key = ByteArray(32) { it.toByte() }
        val text = "Home – 221B Baker St, 🏠"
        val sealed = AesCipher.encryptString(text, key)
        assertNotEquals(text, sealed)
        assertEquals(text, AesCipher.decryptString(sealed, key))
        // fixed IV: the same text under the same key gives the same cipher text
        assertEquals(sealed, AesCipher.encryptString(text, key))
        assertEquals("", AesCipher.decryptString(AesCipher.encryptString("", key), key))
        val other = ByteArray(32) { (it + 1).toByte() }
        assertThrows(BadPaddingException::class.java) { AesCipher.decryptString(sealed, other) }
    }
}
