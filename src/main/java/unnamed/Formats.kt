package unnamed

import kotlinx.serialization.json.Json

/**
 * The Json that models use to write themselves into query strings. Written from its callers,
 * which name it instance, json and converter; all are the app's [unnamed.json].
 */
object Formats {
    val instance: Json get() = unnamed.json

    val json: Json get() = unnamed.json

    val converter: Json get() = unnamed.json
}
