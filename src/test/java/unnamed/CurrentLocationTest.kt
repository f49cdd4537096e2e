package unnamed

import android.app.Application
import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import kotlin.time.Duration

// The device's location in the app state (CurrentLocationMiddleware on the app store, as App attaches it): a location
// permission granted starts the location updates, whose fixes become the state's current location; GPS off leaves it
// undetermined, and a permission taken back stops them.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class CurrentLocationTest {

    /** The device's location service: whether GPS is on, and the fixes it gives. */
    private class DeviceLocation : LocationProvider {
        val gpsOn = MutableStateFlow(true)
        val fixes = MutableStateFlow<Location?>(null)
        override val locationFlow: Flow<Boolean> = gpsOn
        override val cachedLocationFlow: Flow<Location> = fixes.filterNotNull()
        override fun registerListener(provider: LocationProviderType): Boolean = gpsOn.value
        override fun getLocationAt(maxAge: Duration): Location? = fixes.value
        override fun getLastLocation(): Location? = fixes.value
    }

    private fun fix(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    private fun granted(fine: Boolean) = PermissionResult.Update(linkedMapOf(
        PermissionType.ACCESS_FINE_LOCATION to if (fine) PermissionStatus.Granted else PermissionStatus.NotGranted(false, false),
        PermissionType.ACCESS_COARSE_LOCATION to PermissionStatus.NotGranted(false, false),
    ))

    @Test
    fun aGrantedLocationPermissionPutsTheDevicesFixesInTheStateUntilItIsTakenBack() {
        val device = DeviceLocation()
        Factory.registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(LocationProvider::class)] = Definition(singletonScope, emptyList()) { device }
        }
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(com.ixratia.app.obj.User2(id = "u1", phone = PhoneNumber("+447700900123"))))), appReducer, Action::class, null)
        val middleware: Middleware = CurrentLocationMiddleware()
        middleware.attach(store)
        store.middlewares.add(PermissionResult::class to middleware)

        store.onReceive(granted(true))
        ShadowLooper.idleMainLooper()
        assertEquals(LocationState.Determining, store.state.currentLocation)
        val first = fix(51.5237, -0.1585)
        device.fixes.value = first
        ShadowLooper.idleMainLooper()
        assertEquals(LocationState.LocationAvailable(first), store.state.currentLocation)

        // GPS switched off: the location can't be determined.
        device.gpsOn.value = false
        ShadowLooper.idleMainLooper()
        assertEquals(LocationState.NotAvailable(LocationUnavailableReason.COULD_NOT_DETERMINE), store.state.currentLocation)

        // The permission taken back: no fix reaches the state any more.
        store.onReceive(granted(false))
        device.gpsOn.value = true
        device.fixes.value = fix(51.5, -0.12)
        ShadowLooper.idleMainLooper()
        assertEquals(LocationState.NotAvailable(LocationUnavailableReason.PERMISSION_NOT_GRANTED), store.state.currentLocation)
    }
}
