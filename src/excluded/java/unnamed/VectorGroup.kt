package unnamed

/**
 * Represents a `<group>` in a vector drawable. Each group has its own transformation
 * properties and a list of children, which are either paths or other groups.
 * Drawing is propagated to the children in the order they were added.
 */
class VectorGroup : ActionListenerHolder() {
    /**
     * Created on the first bind, then reset and reused on later rebuilds instead of reallocated.
     */
    private var matrix: Matrix? = null
    /**
     * Created only when pathData is non-empty at a path rebuild; stays null otherwise.
     */
    private var clipPath: ClipPath? = null

    /**
     * The rotation amount of this group. The initial value is 0f
     */
    var rotation: Float = 0f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    /**
     * The x coordinate of the pivot point when rotation or scaling the VectorGroup. The initial
     * value is `0f`.
     */
    var pivotX: Float = 0f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    /**
     * The y coordinate of the pivot point when rotation or scaling the VectorGroup. The initial
     * value is `0f`.
     */
    var pivotY: Float = 0f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    /**
     * The translation amount along the x axis. The initial value is `0f`.
     */
    var translationX: Float = 0f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    /**
     * The translation amount along the y axis. The initial value is `0f`.
     */
    var translationY: Float = 0f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    private val children = ArrayList<ActionListenerHolder>()

    /**
     * Extract tint color from children that are either [ListState] or [VectorGroup].
     * It can derive the composite tint color for the group.
     */
    private var hasTintColor: Boolean = true
    private var tintColor = Color.Unspecified

    var pathData: List<PathCommand> = emptyList()
        set(value) { field = value; pathDirty = true; notifyListener() }

    /**
     * Only RGB is compared, so colors that differ just in alpha still count as one tint.
     * Unspecified is skipped, the first color is adopted, and any differing one clears the tint;
     * nothing here turns it back on.
     */
    private fun updateTintColor(newColor: Color) {
        if (!hasTintColor) return
        // absent/transparent is fine
        if (newColor == Color.Unspecified) {
            return
        }
        if (tintColor == Color.Unspecified) {
            tintColor = newColor
        } else if (tintColor.red != newColor.red || tintColor.green != newColor.green ||
            tintColor.blue != newColor.blue
        ) {
            hasTintColor = false
            tintColor = Color.Unspecified
        }
    }

    override fun bind(scope: MapDrawScope) {
        if (matrixDirty) {
            var m = matrix
            if (m == null) {
                m = Matrix()
                matrix = m
            } else {
                m.reset()
            }
            // Apply transformations in the order of scale, rotation, pivot and translation.
            // So even when both scale and translation are applied to this group at the same time,
            // the pivot point stays on the same position on the viewport.
            m.translate(translationX + pivotX, translationY + pivotY)
            m.rotateZ(rotation)
            m.scale(scaleX, scaleY)
            m.translate(-pivotX, -pivotY)
            matrixDirty = false
        }

        if (pathDirty) {
            if (pathData.isNotEmpty()) {
                val path = clipPath ?: createPath().also { clipPath = it }
                SvgPathRenderer.render(pathData, path)
            }
            pathDirty = false
        }

        val drawContext = scope.drawContext
        val previousSize = drawContext.size
        // Restored in finally, so a throwing child still leaves the canvas and draw size as they
        // were before this group.
        drawContext.canvas.save()
        try {
            val transform = drawContext.holder
            matrix?.let { transform.drawContext.canvas.concat(it) }

            val path = clipPath
            // An empty pathData skips clipping even if an older clip path is still held.
            if (pathData.isNotEmpty() && path != null) {
                transform.clip(path, 1)
            }
            for (i in 0 until children.size) {
                children[i].bind(scope)
            }
        } finally {
            drawContext.restore(previousSize)
        }
    }

    override fun getListener(): ((ActionListenerHolder) -> Unit)? = childChangeListener

    override fun setListener(listener: ((ActionListenerHolder) -> Unit)?) {
        childChangeListener = listener
    }

    private var childChangeListener: ((ActionListenerHolder) -> Unit)? = null

    /**
     * Merges the changed child's tint before passing the change upward, so the outer listener sees
     * the updated group tint.
     */
    private val childListener: (ActionListenerHolder) -> Unit = {
        mergeTintFrom(it)
        childChangeListener?.invoke(it)
    }

    // VectorGroup local properties
    /**
     * The amount of pixels the current group is scaled by on X coordinate. The initial value is 1f
     */
    var scaleX: Float = 1f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    /**
     * The amount of pixels the current group is scaled by on Y coordinate. The initial value is 1f
     */
    var scaleY: Float = 1f
        set(value) { field = value; matrixDirty = true; notifyListener() }

    /**
     * The name of the group
     */
    var name: String = ""

    // Helper function to insert children at [index]
    fun insertChild(index: Int, child: ActionListenerHolder) {
        // An index inside the list replaces that child rather than inserting; any larger index
        // appends at the end.
        if (index < children.size) {
            children[index] = child
        } else {
            children.add(child)
        }
        mergeTintFrom(child)
        child.setListener(childListener)
        notifyListener()
    }

    /**
     * Null brushes are ignored; any non-solid brush, or a child group without a tint, turns off
     * this group's tint.
     */
    private fun mergeTintFrom(child: ActionListenerHolder) {
        if (child is ListState) {
            val tint = child.tintColor
            if (hasTintColor && tint != null) {
                if (tint is SolidColor) {
                    updateTintColor(tint.color)
                } else {
                    hasTintColor = false
                    tintColor = Color.Unspecified
                }
            }
            val backgroundTint = child.backgroundTint
            if (hasTintColor && backgroundTint != null) {
                if (backgroundTint is SolidColor) {
                    updateTintColor(backgroundTint.color)
                } else {
                    hasTintColor = false
                    tintColor = Color.Unspecified
                }
            }
        } else if (child is VectorGroup) {
            if (child.hasTintColor && this.hasTintColor) {
                updateTintColor(child.tintColor)
            } else {
                this.hasTintColor = false
                this.tintColor = Color.Unspecified
            }
        }
    }

    // Helper function to remove a number of children from [currentIndex]
    fun removeChildrenAt(currentIndex: Int, count: Int) {
        // Each pass removes at the same index as later children shift down; passes past the end do
        // nothing, and a zero count only notifies. Listeners are cleared so removed children stop
        // reporting.
        repeat(count) {
            if (currentIndex < children.size) {
                children[currentIndex].setListener(null)
                children.removeAt(currentIndex)
            }
        }
        notifyListener()
    }

    override fun toString(): String {
        return buildString {
            append("VGroup: ")
            append(name)
            for (i in 0 until children.size) {
                append("\t")
                append(children[i].toString())
                append("\n")
            }
        }
    }

    /**
     * Both start dirty so the first bind builds the matrix and the clip path.
     */
    private var matrixDirty = true
    private var pathDirty = true
}
