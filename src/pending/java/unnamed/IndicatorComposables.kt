/*
 * Holds the shared restartable composable that draws the default indicator.
 */
package unnamed

object IndicatorComposables {
    @JvmField
    val content = RestartableLambda(false, -1524796689, DefaultIndicatorLambda.INSTANCE)

    init {
        RestartableLambda(false, 2066864887, SpareIndicatorLambda.INSTANCE)
    }
}
