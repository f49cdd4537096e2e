/*
 * Decodes the config JSON, returning null when the input is null or when decoding throws, and it
 * logs that second case.
 */
package unnamed

internal fun parseInAppUpdateConfig(configJson: String?): InAppUpdateConfig? {
    if (configJson == null) return null

    return try {
        JsonElementConverters.converter.decodeFromString<InAppUpdateConfig>(configJson)
    } catch (exception: Exception) {
        Logger.error(exception, "Failed to parse in-app update config")
        null
    }
}
