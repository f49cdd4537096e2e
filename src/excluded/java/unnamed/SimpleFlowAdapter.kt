/*
 * Turns a MutableSignedTime into its RatingSettings by reading its rating. The nested
 * PaddingStyleBuilder turns each show call into a format part and appends it to its StyleTarget
 * through emit. createEmpty starts a fresh builder on a new StyleTarget.
 */
package unnamed

class SimpleFlowAdapter(
    override val downstream: CachedFormat<MutableRatingSettings>
) : FlowTransformer<MutableSignedTime, RatingSettings>() {

    /**
     * Reports OptimumRate.NONE on every read.
     */
    override val optimumRate: MutableSignedTime get() = OptimumRate.NONE

    override fun transform(intermediate: MutableSignedTime): RatingSettings {
        return intermediate.rating
    }

    class PaddingStyleBuilder(
        private val target: StyleTarget
    ) : StyleBuilder, ListViewVisitor {

        override fun showTotal(padding: PaddingValue) {
            // Unlike the other two show methods, this one wraps its part in a FormatWrapper before
            // adding it.
            emit(FormatWrapper(BasicFormatStructure(RadiusElement(padding))))
        }

        override fun showPadding(padding: PaddingValue) {
            emit(BasicFormatStructure(PaddingElement(padding)))
        }

        override fun showCount(padding: PaddingValue) {
            emit(BasicFormatStructure(PaddingSpec(padding)))
        }

        override fun createEmpty(): StyleBuilder {
            return PaddingStyleBuilder(StyleTarget(0))
        }

        override fun getTarget(): StyleTarget {
            return target
        }

        fun emit(part: FormatPart<in MutableRatingSettings>) {
            target.add(part)
        }
    }
}
