/*
 * Picks its behavior by variant. Variant 0 renders a type argument as text; any other value passes
 * the first list element to a store consumer.
 */
package unnamed

internal class TypeProjectionMapper(
    private val variant: Int,
    private val receiver: Any,
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any): Any =
        when (variant) {
            0 -> {
                val projection = arg as TypeArgument
                // Star projections render as a bare asterisk.
                if (projection.isStarProjection) {
                    "*"
                } else {
                    val rendered = (receiver as TypeRenderer).renderType(projection.type)
                    // A non-invariant kind is prefixed as the kind's text, a space, then the
                    // rendered type.
                    if (projection.projectionKind != ProjectionVariance.INVARIANT) {
                        "${projection.projectionKind} $rendered"
                    } else {
                        rendered
                    }
                }
            }
            else -> {
                // An empty list throws IndexOutOfBoundsException here.
                val list = arg as List<*>
                (receiver as StoreConsumer).invoke(
                    list[0] as Store<AddCardScreenState, IAddCardStateAction>
                )
            }
        }
}
