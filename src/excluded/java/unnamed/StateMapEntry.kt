/*
 * A placement result whose capacity reports the id and whose reset runs the callback on the
 * holder's placement scope; it never offers a fallback.
 */
package unnamed

public class StateMapEntry public constructor(
    public val id: Int,
    public override val size: Int,
    public override val counts: Map<AlignmentKey?, Int>,
    public val callback: (PlacementTarget.Scope) -> Unit,
    public val holder: LayoutHolder,
) : ResultSource5 {

    public override val capacity: Int
        get() = id

    public override fun reset() = callback.invoke(holder.placementScope)

    public override val fallback: ((Any) -> Unit)?
        get() = null
}
