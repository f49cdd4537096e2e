package unnamed

import android.location.LocationManager
import android.os.Looper
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class LocationProvider2Test {

    @Test
    fun theGpsStateFollowsTheProviderAndNoFixFallsBackToNothingStored() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val provider = LocationProvider2(app, scope, 60.seconds, {}, { null })
        // The provider asks the location manager of its own (attribution-tagged) context.
        val locationManager = shadowOf(provider.appContext.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        val gpsEnabled = mutableListOf<Boolean>()
        scope.launch { provider.locationFlow.collect { gpsEnabled += it } }
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, gpsEnabled.first())
        assertEquals(true, gpsEnabled.last())
        assertNull(provider.getLocationAt(1.seconds))
        assertNull(provider.getLastLocation())
        scope.cancel()
    }
}
