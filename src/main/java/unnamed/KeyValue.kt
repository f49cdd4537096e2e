/*
 * Hands key and value straight to NamedValue and adds nothing of its own.
 */
package unnamed

class KeyValue(
    key: String,
    value: Any?,
) : NamedValue(
    key,
    value
)
