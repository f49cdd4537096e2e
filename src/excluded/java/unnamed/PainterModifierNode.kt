/*
 * Draws through a DelegateDrawer with the node's alpha and color filter, and mirrors the drawing
 * in right-to-left layouts when flipForRtl is set. Drawer invalidations raise an int counter, and
 * draw records that counter in lastInvalidations, so the counter rises at most once between two
 * draws. The intrinsic size and the flip flag live in snapshot states.
 */
package unnamed

class PainterModifierNode(drawerGroup: DrawerGroup) : PainterModifierNodeBase() {
    @JvmField
    var cache: PainterCache? = null

    @JvmField
    var colorFilter: ColorFilter? = null

    @JvmField
    val intrinsicSize: SnapshotValue<PackedSize>

    @JvmField
    val flipForRtl: SnapshotValue<Boolean>

    @JvmField
    val painterDrawer: DelegateDrawer

    /**
     * Counts the invalidations reported by the drawer
     */
    @JvmField
    val invalidations: FieldStore

    @JvmField
    var alpha: Float

    /**
     * Invalidation count seen by the most recent draw
     */
    @JvmField
    var lastInvalidations: Int

    constructor() : this(0)

    constructor(flags: Int) : this(DrawerGroup())

    init {
        val policy = EqualityPolicies.STANDARD
        intrinsicSize = Snapshots.mutableState(PackedSize(0L), policy)
        flipForRtl = Snapshots.mutableState(false, policy)
        val drawer = DelegateDrawer(drawerGroup)
        // Bump the counter only once per draw so observers of it redraw
        drawer.invalidateCallback = {
            val node = this@PainterModifierNode
            val store = node.invalidations
            if (node.lastInvalidations == store.intValue) {
                // The counter starts at 0 and lastInvalidations at -1, so invalidations before the
                // first draw do nothing. Once a draw sets lastInvalidations to 0, the first
                // invalidation raises the counter to 1 and later ones are ignored until the next
                // draw.
                store.intValue = store.intValue + 1
            }
        }
        painterDrawer = drawer
        invalidations = IntStates.create(0)
        alpha = 1.0f
        // -1 never matches the counter, which starts at 0 and is only ever incremented.
        lastInvalidations = -1
    }

    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun getIntrinsicSize(): Long {
        return intrinsicSize.value.packedValue
    }

    override fun draw(drawScope: MapDrawScope) {
        var targetColorFilter = colorFilter
        val drawer = painterDrawer
        // A filter set on the node wins, and the drawer's own filter state is used only when the
        // node's filter is null.
        if (targetColorFilter == null) {
            targetColorFilter = drawer.colorFilterState.value
        }

        // Mirror horizontally when flipping is enabled and the layout is right-to-left
        if (flipForRtl.value && drawScope.layoutDirection == LayoutDirection.Rtl) {
            val center = drawScope.center
            val context: DrawScopes.DrawContext = drawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                // Scaling x by -1 around the center mirrors the drawing within its own bounds.
                context.transform.scale(-1.0f, 1.0f, center)
                drawer.draw(drawScope, alpha, targetColorFilter)
            } finally {
                // Restoring in finally pairs with the save above even when drawing throws, so the
                // mirror does not carry into later drawing.
                DrawContexts.restore(context, previousSize)
            }
        } else {
            drawer.draw(drawScope, alpha, targetColorFilter)
        }
        // Recording the counter here lets the invalidation callback raise it again on the next
        // change.
        lastInvalidations = invalidations.intValue
    }
}
