package unnamed

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class PhoneNumberFormatterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun warmUp() = PhoneNumbers.initPhoneUtil()
    }

    @Test
    fun typedDigitsAreFormattedForTheCountryAndTheCursorFollowsTheSeparators() {
        val formatter = PhoneNumberFormatter(PhoneNumbers.getPhoneUtil())
        formatter.setCountryCode("GB")
        assertEquals("+44", formatter.callingCode)
        // the cursor after the 5th digit moves on past the space the formatter put before that digit
        val formatted = formatter.formatNumber(5, "7911123456")
        assertEquals("7911 123456", formatted.text)
        assertEquals(6, formatted.selection)
        // an empty field is left as it is
        assertEquals("", formatter.formatNumber(0, "").text)
    }
}
