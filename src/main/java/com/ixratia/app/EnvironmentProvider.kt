package com.ixratia.app

import android.content.Context
import kotlinx.serialization.Serializable
import unnamed.EnvConfigSupplier
import unnamed.Environment

/**
 * The environment the app talks to, chosen in App.onCreate from the stored index, and the
 * application context the environment's config strings are read with.
 */
object EnvironmentProvider {

    @JvmField
    var appContext: Context? = null

    /** The environment used when no index is stored. */
    val defaultEnvironment: Environment = Environment.PROD

    @JvmStatic
    var environment: Environment = defaultEnvironment

    /**
     * Written from its callers (NetworkModule, LegalUrls, ResultMapper3): the configuration of each
     * environment, in Environment's order, as EnvConfigSupplier builds them on first read.
     */
    private val configs: Array<ConfigValues> by lazy {
        @Suppress("UNCHECKED_CAST")
        EnvConfigSupplier(2).invoke() as Array<ConfigValues>
    }

    /** Written from its callers (NetworkModule, LegalUrls, ResultMapper3): the current environment's configuration. */
    @JvmStatic
    fun current(): ConfigValues = configs[environment.ordinal]

    /**
     * Written from its caller (EnvConfigSupplier, which decodes the default_config_* strings with it):
     * the config string's form, of which only the hosts are read.
     */
    @Serializable
    data class JsonModel(val hosts: ConfigValues.Hosts)
}
