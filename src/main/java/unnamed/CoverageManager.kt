/*
 * Holds the city coverage and the country catalog. Each is loaded from a JSON string saved in
 * preferences, or from a bundled asset or raw resource when nothing is saved, then refreshed over
 * the network. The init block calls scheduleCoverageUpdate when a value is missing or shouldUpdate
 * reports it stale. That method launches two flows on the class scope. Each result replaces the
 * in-memory value and is saved with a shared last_update time that shouldUpdate reads.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import com.ixratia.app.RuntimeConfig
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream
import kotlin.time.Duration.Companion.hours

class CoverageManager(
    context: Context,
    val passengerApi: ApiService2,
    val geoSearchApi: GeoSearchApi,
    val runtimeConfig: RuntimeConfig
) {
    private val storage = CoverageDataStore(context)
    private val scope = createScope()

    /**
     * Creates the shared VersionInfo once per process. lastCoverageVersion takes the stored
     * last_version, or -1 when absent, and then 10220007 is stored. This object keeps the earlier
     * value while later processes read the new one.
     */
    private val versionInfo: VersionInfo = run {
        if (VersionInfo.instance == null) {
            synchronized(VersionInfo::class.java) {
                val applicationContext = context.applicationContext
                val info = VersionInfo()
                info.lastCoverageVersion = -1
                val sharedPreferences = applicationContext.getSharedPreferences("update", Context.MODE_PRIVATE)
                if (sharedPreferences.contains("last_version")) {
                    info.lastCoverageVersion = sharedPreferences.getInt("last_version", -1)
                }
                if (info.lastCoverageVersion != 10220007) {
                    sharedPreferences.edit().putInt("last_version", 10220007).apply()
                }
                VersionInfo.instance = info
            }
        }
        requireNotNull(VersionInfo.instance)
    }

    private lateinit var cities: Cities

    // Read by the ride's RideCatalogReducer (the transit hubs of the covered cities).
    lateinit var catalog: List<CountryCatalog>
        private set

    init {
        /** check if we have saved coverage exist */
        val preferences = storage.preferences
        // Saved keys carry the same constant as last_version, so a string saved under any other
        // suffix is never read and the bundled copy loads instead.
        val preferredCities = preferences.getString("cities_10220007", null)?.let {
            Formats.converter.decodeFromString(Cities.Companion.serializer(), it)
        }
        if (preferredCities != null) {
            cities = preferredCities
            if (shouldUpdate()) {
                Logger.i("We should update cities")
                scheduleCoverageUpdate()
            }
        } else {
            Logger.i("Cities is not saved, loading bootstrap version")
            val input = try {
                context.assets.open("bundled/default_cities.json")
            } catch (e: IOException) {
                // The rethrown unchecked exception makes the constructor fail when the asset is
                // missing.
                throw RuntimeException("Can't open bundled default cities", e)
            }
            cities = input.use { Formats.json.decodeFromStream<Cities>(Cities.Companion.serializer(), it) }
            scheduleCoverageUpdate()
        }

        /** check if we have saved catalog exist */
        val preferredCatalog =
            preferences.getString("catalog_10220007", null)?.let {
                Formats.converter.decodeFromString(
                    ListSerializer(CountryCatalog.Companion.serializer()),
                    it
                )
            }
        if (preferredCatalog != null) {
            catalog = preferredCatalog
            // If the cities branch already scheduled, this call returns early on isUpdating; one
            // call starts both downloads, so the catalog still refreshes.
            if (shouldUpdate()) {
                Logger.i("We should update catalog")
                scheduleCoverageUpdate()
            }
        } else {
            Logger.i("Catalog is not saved, loading bootstrap version")
            val input = try {
                context.resources.openRawResource(R.raw.default_remote_catalog)
            } catch (e: IOException) {
                throw RuntimeException("Can't open row remote catalog", e)
            }
            catalog = input.use {
                Formats.json.decodeFromStream<List<CountryCatalog>>(
                    ListSerializer(
                        CountryCatalog.Companion.serializer()
                    ), it
                )
            }
            scheduleCoverageUpdate()
        }
    }

    /**
     * Set before the Robolectric check and never cleared in this class, so every call after the
     * first returns early.
     */
    private var isUpdating = false

    fun scheduleCoverageUpdate() {
        Logger.i("Scheduling downloading of coverage data, isUpdating=$isUpdating")
        if (isUpdating) return
        isUpdating = true

        // Under Robolectric with the Sileo runner, no download starts and the saved or bundled
        // data stays.
        if ("robolectric" == Build.FINGERPRINT && runtimeConfig.isSileoRunner()) {
            return
        }

        // catch logs an error and ends that flow before onEach. A failed request leaves the value,
        // the saved string and last_update unchanged.
        createLazyFlow {
            passengerApi.getCities(AuthTag(false))
        }.catch {
            Logger.e(it)
        }.onEach {
            Logger.i("Coverage data downloaded")
            cities = it
            Logger.i("setCoverageData(%s)", it)
            storage.preferences
                .edit {
                    putString(
                        "cities_10220007",
                        Formats.converter.encodeToString<Cities>(Cities.Companion.serializer(), it)
                    )
                    // Both flows write this one key, so whichever download finishes last sets the
                    // time shouldUpdate compares.
                    putLong("last_update", System.currentTimeMillis())
                }
        }.launchIn(scope)

        createLazyFlow {
            geoSearchApi.getCatalog(AuthTag(false))
        }.catch {
            Logger.e(it)
        }.onEach {
            Logger.i("Catalog downloaded")
            catalog = it
            Logger.i("setCatalog(%s)", it)
            storage.preferences
                .edit {
                    putString(
                        "catalog_10220007",
                        Formats.converter.encodeToString(
                            ListSerializer(CountryCatalog.Companion.serializer()),
                            it
                        )
                    )
                    putLong("last_update", System.currentTimeMillis())
                }
        }.launchIn(scope)
    }

    fun getCities(): Cities {
        return cities
    }

    /**
     * True while the earlier version is -1 or below 10220007; otherwise elapsed time is compared
     * with UPDATE_INTERVAL. A missing last_update reads as -1, and 4 hours since the last download
     * exceeds 3 hours, so both give true.
     */
    fun shouldUpdate(): Boolean {
        if (versionInfo.lastCoverageVersion == -1 || versionInfo.lastCoverageVersion < 10220007)
            return true
        val lastDownload = storage.preferences.getLong("last_update", -1)
        return System.currentTimeMillis() - lastDownload > (UPDATE_INTERVAL.inWholeMilliseconds)
    }

    companion object {
        val UPDATE_INTERVAL = 3.hours
    }

    /**
     * The coverage version the last run recorded. Written from its caller (this class): no file of the first
     * commit holds it (unnamed/VersionInfo.kt is another type).
     */
    class VersionInfo {
        var lastCoverageVersion = -1

        companion object {
            /**
             * Volatile, so the unlocked null check in versionInfo sees an instance that another
             * thread assigned.
             */
            @Volatile
            var instance: VersionInfo? = null
        }
    }
}
