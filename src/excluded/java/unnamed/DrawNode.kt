/*
 * Holds a draw lambda and runs it lazily. The first draw after a reset calls onDraw under snapshot
 * observation, and onDraw must set scope.drawer. Later draws reuse that drawer until refresh2
 * clears it. The node also acts as its DensityScope's params, supplying measured size, density and
 * layout direction from its coordinator.
 */
package unnamed

class DrawNode(
    val scope: DensityScope,
    var onDraw: Function1<DensityScope, ValueHolder7>
) : androidx.compose.ui.Modifier.Node(),
    Refreshable3, Refreshable, ValueSource {
    var drawn = false
    var graphicsLayerCache: GraphicsContextHolder? = null

    init {
        // Must come first, since onDraw reads size and direction through scope.params.
        scope.params = this
        // Provides the cache holder, attaching the owner's graphics context when it has none
        val graphicsContextProvider: () -> GraphicsContextHolder = {
            val result = graphicsLayerCache ?: GraphicsContextHolder().also {
                graphicsLayerCache = it
            }
            if (result.graphicsContext == null) {
                val graphicsContext = requireOwner().graphicsContext
                result.drain()
                result.graphicsContext = graphicsContext
            }
            result
        }
    }

    override fun onDetach() {
        graphicsLayerCache?.drain()
    }

    override fun getMeasuredSize() = IntSizes.toSize(getCoordinatorAt(128).size)
    override fun refresh() = refresh2()
    override fun getDensity() = getCoordinator().density
    override fun getLayoutDirection() = getCoordinator().layoutDirection

    override fun ContentDrawScope.handleEvent() {
        if (!drawn) {
            scope.drawer = null
            observeSnapshot {
                onDraw(scope)
            }
            // An onDraw that leaves drawer unset fails through throwInvalidState rather than
            // drawing nothing.
            if (scope.drawer == null) {
                ObjectPool.throwInvalidState("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }

        scope.drawer!!.value.invoke(this)
    }

    override fun onCleared() {
        refresh2()
    }

    /**
     * Drains the layer cache, clears drawn and the drawer so the next draw reruns onDraw, then
     * calls dispatch.
     */
    override fun refresh2() {
        graphicsLayerCache?.drain()
        drawn = false
        scope.drawer = null
        dispatch(this)
    }
}
