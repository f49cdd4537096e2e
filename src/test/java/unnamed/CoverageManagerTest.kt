package unnamed

import android.app.Application
import com.ixratia.app.RuntimeConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The application store's start reads the coverage: saved coverage of this version is used, and a
// new download is due once the last one is three hours old.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverageManagerTest {
    private inline fun <reified T> noNetwork(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw AssertionError("no request expected")
        } as T

    @Test
    fun savedCoverageIsUsedUntilThreeHoursOld() {
        val context = RuntimeEnvironment.getApplication()
        CoverageManager.VersionInfo.instance = null // another test's manager may have recorded its run
        context.getSharedPreferences("update", 0).edit().putInt("last_version", 10220007).commit()
        val saved = CoverageDataStore(context).preferences
        saved.edit()
            .putString("cities_10220007", """{"cities":{}}""")
            .putString("catalog_10220007", "[]")
            .putLong("last_update", System.currentTimeMillis() - 60_000)
            .commit()

        val manager = CoverageManager(context, noNetwork(), noNetwork(), RuntimeConfig(sileoRunner = true))
        assertEquals(Cities(emptyMap()), manager.getCities())
        assertFalse(manager.shouldUpdate())

        saved.edit().putLong("last_update", System.currentTimeMillis() - 4 * 3_600_000L).commit()
        assertTrue(manager.shouldUpdate())
    }

    @Test
    fun freshInstallUsesTheBundledCoverage() {
        val context = RuntimeEnvironment.getApplication()
        // VersionInfo is a process-wide singleton: record the same version as the test above
        context.getSharedPreferences("update", 0).edit().putInt("last_version", 10220007).commit()
        val manager = CoverageManager(context, noNetwork(), noNetwork(), RuntimeConfig(sileoRunner = true))
        assertEquals(Cities(emptyMap()), manager.getCities())
    }
}
