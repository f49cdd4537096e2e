/*
 * Compose modifier node whose measure step is delegated to the replaceable measureBlock.
 */
package unnamed

class LayoutModifierImpl : androidx.compose.ui.Modifier.Node(), IntrinsicSizeModifier2 {
    lateinit var measureBlock: TriFunction<LayoutMeasureScope, Measurable2, ConstraintsKt, ResultSource5>
    
    override fun measure(
        measure: LayoutMeasureScope,
        measurable: Measurable2,
        constraints: Long
    ): ResultSource5 = measureBlock.invoke(measure, measurable, ConstraintsKt(constraints))
    
    override fun toString() = "LayoutModifierImpl(measureBlock=" + measureBlock + ")"
}
