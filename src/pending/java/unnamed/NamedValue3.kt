/*
 * Holds a name string with its NamedValuePayload; both references are read-only.
 */
package unnamed

class NamedValue3(
    @JvmField val name: String,
    @JvmField val value: NamedValuePayload,
)
