/*
 * Reports density and font scale from metrics each time they are read, and setContent stores the
 * given function in a new ValueHolder7 that is also kept in drawer.
 */
package unnamed

class DensityScope : Density {
     var drawer: ValueHolder7? = null
    var metrics: LayoutMetrics = AppUtils.KIND_3

    override val density: Float
        get() = metrics.getDensity().density
    override val fontScale: Float
        get() = metrics.getDensity().fontScale

    fun setContent(e: Function1<Navigator, Unit>): ValueHolder7 {
        drawer = ValueHolder7().also { it.value = e }
        return drawer as ValueHolder7
    }
}
