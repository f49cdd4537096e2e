/*
 * Maps each new ps1 to an os1 that carries the same container, predicate, offset spec and reverse
 * flag on every call.
 */
package unnamed

internal class SwipeStateMapper(
    private val container: fa0,
    private val predicate: (ps1) -> Boolean,
    private val offsetSpec: pe<Float>,
    private val reverse: Boolean
) : (ps1) -> os1 {

    override fun invoke(newValue: ps1): os1 {
        return os1(
            newValue,
            container,
            predicate,
            offsetSpec,
            reverse
        )
    }
}
