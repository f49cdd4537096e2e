/*
 * Collects fixed network settings: TLS 1.2 as the only listed version, batch and retry counts,
 * 40-second connect and read timeouts in milliseconds, and connection-pool limits.
 */
package unnamed

import java.util.EnumSet
import java.util.concurrent.TimeUnit

object NetworkDefaults {
    val tlsVersions: EnumSet<TLSVersion> = EnumSet.of(TLSVersion.TLSv1_2)

    const val minBatchSize: Int = 150
    const val defaultBatchSize: Int = 5
    const val minRetries: Int = 250
    const val maxRetries: Int = 5
    const val connectTimeoutMillis: Long = 40000L
    const val readTimeoutMillis: Long = 40000L
    const val maxIdleConnections: Int = 5
    const val keepAliveSeconds: Int = 15
    const val cleartextAllowed: Boolean = true

    val timeUnit: TimeUnit = TimeUnit.SECONDS

}
