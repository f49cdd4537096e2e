/*
 * Holds one set of insets in snapshot state, so the InsetsProvider getters read it through that
 * state and setBounds replaces it. The label is used only for hashing and for the toString text.
 */
package unnamed

class BoundsState(bounds: InsetsValues, val label: String) : InsetsProvider {
    val boundsState: SnapshotValue<InsetsValues> = Snapshots.mutableState(bounds, EqualityPolicies.STANDARD)

    fun setBounds(bounds: InsetsValues) {
        boundsState.value = bounds
    }

    fun getBounds(): InsetsValues = boundsState.value

    /**
     * Each side getter ignores density and layout direction and returns the stored side as is, so
     * left stays left in right-to-left layouts.
     */
    override fun getTop(density: Density): Int = getBounds().top
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = getBounds().left
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = getBounds().right
    override fun getBottom(density: Density): Int = getBounds().bottom

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BoundsState) return false
        // Two instances are equal when their current bounds match, whatever their labels.
        return getBounds() == other.getBounds()
    }

    override fun hashCode(): Int = label.hashCode()

    override fun toString(): String {
        return "$label(left=${getBounds().left}, top=${getBounds().top}, right=${getBounds().right}, bottom=${getBounds().bottom})"
    }
}
