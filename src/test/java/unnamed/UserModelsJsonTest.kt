package unnamed

import com.ixratia.app.obj.MembershipLevel
import com.ixratia.commons.remote.errors.ErrorConverterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import java.time.LocalDate

// The user as the API sends it, and the string form of query values, through the app's Json and converters.
class UserModelsJsonTest {
    private fun user(activatedAt: String) = json.decodeFromString(UserResponse.serializer(),
        """{"user":{"id":"u1","phone":"+447700900123","extra":1,
            "membership":{"available_invite_amount":2,"activated_at":"$activatedAt","level":"trial"}}}""").user

    @Test
    fun membershipDateIsIsoOnly() {
        val user = user("2024-03-01")
        assertEquals(LocalDate.of(2024, 3, 1), user.membership!!.activated_at.value)
        assertEquals(MembershipLevel.TRIAL, user.membership!!.level)
        assertFalse(user.black_cars_only)
        assertThrows(IllegalArgumentException::class.java) { user("01.03.2024") }
    }

    @Test
    fun queryValuesUseTheirUrlForm() {
        val retrofit = Retrofit.Builder().baseUrl("https://127.0.0.1/")
            .addConverterFactory(ErrorConverterFactory(json.asConverterFactory("application/json".toMediaType()))).build()
        val converter = retrofit.stringConverter<Any>(GeoPoint::class.java, emptyArray())
        // GeoPoint's toString hides the coordinates; the query carries them
        assertEquals("12.5,-3.0", converter.convert(GeoPoint(12.5, -3.0)))
        assertEquals("7", converter.convert(7))
    }
}
