/*
 * An abstract class built one of two ways: from an old and a new View with a 300 ms duration from
 * tG2.a0, or from an item provider, a measure scope and constraints packed by Qd0.a. C and the
 * companion measure both cast foo to jc1 and target to Ib1. They read the index's key and content
 * type, measure it through n0, and pass everything to createFrame.
 */
package unnamed

import android.view.View
import android.view.animation.Interpolator

abstract class TransitionSpec3 : Lb1 {
    /**
     * Holds oldView or itemProvider, depending on which constructor ran.
     */
    @JvmField
    val foo: Any

    @JvmField
    val target: Any

    /**
     * The second constructor stores packed constraints here, and measure passes them on as
     * constraints.
     */
    @JvmField
    val duration: Long

    constructor(oldView: View, newView: View) {
        foo = oldView
        target = newView
        duration = tG2.a0(300, th0.MILLISECONDS)
    }

    open fun getInterpolator(): Interpolator? = null

    /**
     * Uses its constraints argument, not the stored field.
     */
    override fun C(index: Int, lane: Int, span: Int, constraints: Long): Kb1 {
        val provider: Cb1 = foo as jc1
        return createFrame(index, provider.L(index), provider.F(index), (target as Ib1).n0(index, constraints), constraints)
    }

    open fun onStart() {}

    open fun getDuration(): Long = duration

    open fun onEnd() {}

    // Keeps the incoming bound on one axis only, chosen by isVertical
    constructor(constraints: Long, isVertical: Boolean, itemProvider: jc1, measureScope: Ib1) {
        foo = itemProvider
        target = measureScope
        // With isVertical true the call is Qd0.a(fW.b(constraints), Int.MAX_VALUE, 5). With false
        // it is Qd0.a(Int.MAX_VALUE, fW.a(constraints), 5).
        duration = Qd0.a(
            if (isVertical) fW.b(constraints) else Int.MAX_VALUE,
            if (!isVertical) fW.a(constraints) else Int.MAX_VALUE,
            5
        )
    }

    abstract fun createFrame(index: Int, key: Any?, contentType: Any?, placeables: List<*>, constraints: Long): wc1

    abstract fun onProgress(fraction: Float)

    companion object {
        @JvmStatic
        fun measure(spec: qc1, index: Int): wc1 {
            val provider: Cb1 = spec.foo as jc1
            val key = provider.L(index)
            val contentType = provider.F(index)
            val measureScope = spec.target as Ib1
            val constraints = spec.duration
            return spec.createFrame(index, key, contentType, measureScope.n0(index, constraints), constraints)
        }
    }
}
