/*
 * State marker carrying an enabled flag and an optional integer.
 */
package unnamed

class NullableIntState(
    val enabled: Boolean,
    val value: Int?
) : StateMarker
