/*
 * transform reuses an incoming LayoutParentData, or creates one with 0 when the key is anything
 * else, and overwrites its cross-axis alignment with one wrapping the mutable stateHolder.
 */
package unnamed

class StateBuilderFunction(
    var stateHolder: Alignments.HorizontalAlignment,
) : androidx.compose.ui.cOm6.lPt7(), DensityAwareFunction {
    override fun transform(density: Density, key: Any?): Any {
        val params = key as? LayoutParentData ?: LayoutParentData(0)
        val customAlignment = CrossAxisAlignment.HorizontalCrossAxisAlignment(stateHolder)
        params.crossAxisAlignment = customAlignment
        return params
    }
}
