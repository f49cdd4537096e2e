/*
 * Pool size comes from a system property and falls back to 1024*2048 when that property is absent
 * or unparsable.
 */
package unnamed

public object JsonPoolConfig {
    public val POOL_SIZE: Int =
        runCatching { System.getProperty("kotlinx.serialization.json.pool.size").toInt() }
            .getOrNull()
            ?: (1024 * 2048)
}
