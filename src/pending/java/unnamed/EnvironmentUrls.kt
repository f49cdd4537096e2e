/*
 * Resolves service base URLs for the current build environment. Each URL is chosen by the
 * environment's ordinal from one of three arrays in the string table. The array is read at the
 * table's current index, and that entry is decoded. The telemetry URL first looks up a config
 * holder through a dependency provider.
 */
package unnamed

import com.ixratia.app.EnvironmentProvider
import kotlin.reflect.typeOf

object EnvironmentUrls {

    @JvmStatic
    val apiBaseUrl: String
        get() = when (EnvironmentProvider.environment.ordinal) {
            0 -> {
                val table = ServiceLocator.stringTable()
                table.decode(table.apiBaseRelease[table.currentIndex()])
            }
            1 -> {
                val table = ServiceLocator.stringTable()
                table.decode(table.apiBaseAlpha[table.currentIndex()])
            }
            2 -> {
                val table = ServiceLocator.stringTable()
                table.decode(table.apiBaseTest[table.currentIndex()])
            }
            else -> throw NoWhenBranchMatchedException()
        }

    // The remote config value wins; otherwise the URL is chosen by the current environment.
    @JvmStatic
    val openTelemetryUrl: String
        get() {
            val scope = SerializableTypeRegistry.component
            val configClass = ConfigHolder::class
            // Types listed in SUPPORTED_TYPES are looked up by their full type, and others by
            // class alone.
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(configClass)) {
                DependencyKey.ByType(typeOf<ConfigHolder>())
            } else {
                DependencyKey.ByClass(configClass)
            }
            // The cast throws if the provider returns anything other than a ConfigHolder. A null
            // state or missing telemetry URLs passes null into normalize.
            val config = ((scope as Component).provider(key).get() as ConfigHolder).state
            return NetworkClient.normalize(config?.telemetryUrls?.openTelemetry)
                ?: when (EnvironmentProvider.environment.ordinal) {
                    0 -> {
                        val table = ServiceLocator.stringTable()
                        table.decode(table.telemetryOpenApiBaseRelease[table.currentIndex()])
                    }
                    1 -> {
                        val table = ServiceLocator.stringTable()
                        table.decode(table.telemetryOpenApiBaseAlpha[table.currentIndex()])
                    }
                    2 -> {
                        val table = ServiceLocator.stringTable()
                        table.decode(table.telemetryOpenApiBaseTest[table.currentIndex()])
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
        }
}
