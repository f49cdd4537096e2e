package com.ixratia.app

import android.content.Context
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
}
