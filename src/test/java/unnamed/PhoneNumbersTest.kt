package unnamed

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class PhoneNumbersTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun warmUp() = PhoneNumbers.initPhoneUtil()
    }

    @Test
    fun countryByIsoCarriesItsCallingCode() {
        assertEquals(7.toShort(), PhoneNumbers.getCountryByIso("ru").phone_code)
        assertEquals("GB", PhoneNumbers.getCountryByIso("gb").code)
        assertEquals(44.toShort(), PhoneNumbers.getCountryByIso("gb").phone_code)
        // only two-letter codes are looked up
        assertEquals(0.toShort(), PhoneNumbers.getCountryByIso("GBR").phone_code)
    }

    @Test
    fun formatIsInternationalPerCountryAndKeepsWhatItCannotParse() {
        assertEquals("+7\u00A0916\u00A0123-45-67", PhoneNumber("+79161234567").format())
        assertEquals("+44\u00A020\u00A07946\u00A00000", PhoneNumber("+442079460000").format())
        // without a leading plus there is no region to parse against
        assertEquals("89161234567", PhoneNumber("89161234567").format())
        // masked numbers stay as they are, in both forms
        assertEquals("+7 *** ***-45-67", PhoneNumber("+7 *** ***-45-67").format())
        assertEquals("+7 *** ***-45-67", PhoneNumber("+7 *** ***-45-67").serialize())
    }

    @Test
    fun storedFormHasNoSeparators() {
        val text = Json.encodeToString(PhoneNumber.serializer(), PhoneNumber("+7 916 123-45-67"))
        assertEquals("\"+79161234567\"", text)
        assertEquals(PhoneNumber("+79161234567"), Json.decodeFromString(PhoneNumber.serializer(), text))
    }
}
