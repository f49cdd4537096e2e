/*
 * Exposes a list of InputDeviceData as an ApiEntry whose value is the list itself and whose info
 * is one INFO shared by every instance.
 */
package unnamed

class AnnotatedText2(
    val parts: List<InputDeviceData>
) : ApiEntry() {

    companion object {
        val INFO = Info(
            minApiVersion = LazyState.Version.V_1,
            maxApiVersion = LazyState.Version.V_4,
            stabilityLevel = StabilityLevel.STABLE
        )
    }

    override val name: String
        get() = buildString {
            // Parts named "a" with value 1 and "b" with 2 give "a1b2".
            parts.forEach { part ->
                append(part.name)
                append(part.value)
            }
        }

    override val value: Any
        get() = parts

    override val info: Info
        get() = Companion.INFO
}
