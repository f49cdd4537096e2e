/*
 * Answers all four intrinsic size queries by forwarding each one to the measurable, ignoring the
 * scope, so subclasses report exactly the measurable's intrinsic sizes.
 */
package unnamed

/**
 * Answers every intrinsic size query with the measurable's own intrinsic size.
 */
abstract class IntrinsicMeasurePolicy : IntrinsicSizePolicy {

    /**
     * Each query is final, so subclasses cannot change how intrinsic sizes are answered.
     */
    final override fun minIntrinsicWidth(
        scope: IntrinsicScope,
        measurable: SizeMeasurable,
        height: Int
    ): Int = measurable.minIntrinsicWidth(height)

    final override fun minIntrinsicHeight(
        scope: IntrinsicScope,
        measurable: SizeMeasurable,
        width: Int
    ): Int = measurable.minIntrinsicHeight(width)

    final override fun maxIntrinsicWidth(
        scope: IntrinsicScope,
        measurable: SizeMeasurable,
        height: Int
    ): Int = measurable.maxIntrinsicWidth(height)

    final override fun maxIntrinsicHeight(
        scope: IntrinsicScope,
        measurable: SizeMeasurable,
        width: Int
    ): Int = measurable.maxIntrinsicHeight(width)
}
