package unnamed

import kotlinx.serialization.Serializable

/**
 * The config ConfigProvider2 parses from its string resource for the current environment; a blank resource
 * gives four empty lists.
 * Written from its callers (ConfigProvider2): no file of the first commit holds it. No file reads its four
 * lists, so their names and items are the plainest ones: lists of strings.
 */
@Serializable
data class RemoteConfig(
    val first: List<String>,
    val second: List<String>,
    val third: List<String>,
    val fourth: List<String>,
)
