package unnamed

import android.content.Context
import androidx.annotation.StringRes

import com.ixratia.app.EnvironmentProvider
import com.ixratia.wheely.R

import kotlinx.serialization.json.Json

class ConfigProvider2(
    private val context: Context,
    private val environmentProvider: EnvironmentProvider,
) {

    /**
     * Each resource is parsed on first access and then cached.
     */
    private val defaultConfig: RemoteConfig? by lazy {
        loadFromResource(R.string.defaultRemoteConfig)
    }
    private val nightConfig: RemoteConfig? by lazy {
        loadFromResource(R.string.nightRemoteConfig)
    }
    private val fallbackConfig: RemoteConfig? by lazy {
        loadFromResource(R.string.fallbackRemoteConfig)
    }

    /**
     * Parses the JSON stored in the given string resource, or returns `null` when it is blank.
     */
    fun loadFromResource(@StringRes id: Int, ): RemoteConfig? {
        return context
            .getString(id)
            .takeIf { !it.isBlank() }
            ?.let {
                // ignoreUnknownKeys lets the resource JSON carry fields that RemoteConfig does not
                // declare, so those fields do not fail the parse.
                Json { ignoreUnknownKeys = true }
                    .decodeFromString(RemoteConfig.serializer(), it)
            }
    }

    /**
     * Maps the current environment to its config. A blank resource falls back to a config of four
     * empty lists, so this never returns null.
     */
    fun resolveConfig(): RemoteConfig {
        return when (environmentProvider.environment) {
            // EnvironmentProvider's environments are Environment's QA/DEV/PROD: PROD (its default) reads the
            // default config, DEV the night one, QA the fallback one.
            Environment.PROD -> {
                defaultConfig
            }
            Environment.DEV -> {
                nightConfig
            }
            Environment.QA -> {
                fallbackConfig
            }
        } ?: RemoteConfig(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}
