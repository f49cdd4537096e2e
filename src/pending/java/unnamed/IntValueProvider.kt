package unnamed

/**
 * A State<Int> that also offers its value as a primitive Int.
 */
interface IntValueProvider : State<Int> {
    val intValue: Int
}
