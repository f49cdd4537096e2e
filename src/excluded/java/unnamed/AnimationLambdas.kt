/*
 * Only kind decides the behaviour: 0 casts the value to IntBox and returns Unit, 1 zeroes the
 * enter and exit animations of a NavAnimSpec, 2 returns null, and any other kind turns a tracked
 * range into a span.
 */
package unnamed

/**
 * Several small single-argument lambdas sharing one class; [kind] selects the behaviour.
 */
class AnimationLambdas(val kind: Int) : (Any?) -> Any? {

    companion object {
        @JvmField
        val IGNORE_VALUE = AnimationLambdas(0)

        @JvmField
        val RESET_ANIM = AnimationLambdas(1)

        @JvmField
        val NULL_RESULT = AnimationLambdas(2)

        @JvmField
        val RANGE_TO_SPAN = AnimationLambdas(3)
    }

    override fun invoke(value: Any?): Any? {
        // Stays null for kind 2 and when the range has no anchor, so both cases return null.
        var span: IntSpan? = null
        when (kind) {
            0 -> {
                (value as IntBox).value
                return Unit
            }
            1 -> {
                val anim = value as NavAnimSpec
                anim.enterAnim = 0
                anim.exitAnim = 0
                return Unit
            }
            2 -> {
            }
            else -> {
                val holder: RangeHolder = value as TrackedRange
                val number = holder.anchor()
                if (number != null) {
                    val intValue = number.toInt()
                    // Example: anchor 10 and a packed range whose low 32 bits hold 4 give
                    // IntSpan(0, 6).
                    val packed = holder.packedRange
                    // Lower 32 bits of the packed range
                    span = IntSpan(0, intValue - (packed and 0xffffffffL).toInt())
                }
            }
        }
        return span
    }
}
