/*
 * Fixed settings: cache, network and location are all enabled, with four retries and
 * RESPECT_PERFORMANCE mode.
 */
package unnamed

class PerformanceSettings {
    val useCache: Boolean = true
    val useNetwork: Boolean = true
    val useLocation: Boolean = true
    val retryCount: Int = 4
    val performanceMode: PerformanceMode = PerformanceMode.RESPECT_PERFORMANCE
}
