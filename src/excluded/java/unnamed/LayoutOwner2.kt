package unnamed

interface LayoutOwner2 : LayoutElement {
    val root: LayoutBoundsNode

    val isAttached: Boolean
    /**
     * The listener type is nullable, so null can be passed instead of a listener.
     */
    fun setOnChangeListener(listener: ((LayoutOwner2) -> Unit)?)
    fun requestLayout()

    fun invalidate()

    fun detach()

    fun getState(): LayoutState

    /**
     * Parent of this owner within the hierarchy of [LayoutOwner2]s.
     */
    fun getParent(): LayoutOwner2
}
