/*
 * Event kinds, each exposing a fixed integer code through ValuedEnum.
 */
package unnamed

enum class EventType(private val value: Int) : ValuedEnum {
    EVENT_TYPE_UNKNOWN(0),

    SESSION_START(1);

    override fun getValue() = value
}
