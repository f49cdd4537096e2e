package com.ixratia.app

/**
 * The app's settings for the run it is in. Written from its callers (CoverageManager, GeoSearchFactory and the
 * screens that resolve it): no file of the first commit holds it.
 */
class RuntimeConfig(private val sileoRunner: Boolean = false) {

    /** True when the app runs under the Sileo test runner, which makes no coverage download. */
    fun isSileoRunner(): Boolean = sileoRunner
}
