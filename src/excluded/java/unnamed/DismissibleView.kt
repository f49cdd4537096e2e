/*
 * Narrows ThreeWayInterpolator so that implementers report needInterpolation as false unless they
 * override it.
 */
package unnamed

interface DismissibleView<V : InterpolatedValue> : ThreeWayInterpolator<V> {
    override val needInterpolation: Boolean
        get() = false
}
