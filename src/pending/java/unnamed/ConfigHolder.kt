/*
 * Keeps only the ColorUtils passed as config.
 */
package unnamed

class ConfigHolder(
    unusedSource: ConfigSource,
    val config: ColorUtils
)
