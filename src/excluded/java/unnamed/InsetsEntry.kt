/*
 * Keeps one inset type's values and visibility in Compose state, refreshed by update and read by
 * the InsetsValues getters, which ignore density and layout direction.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class InsetsEntry(
  private val key: Int,
  private val name: String
) : InsetsValues {

  /**
   * Structural equality means writing an equal Insets3 does not count as a state change.
   */
  private val state = mutableStateOf(Insets3.EMPTY, structuralEqualityPolicy())
  private val visibleState = mutableStateOf(true, structuralEqualityPolicy())

  fun update(values: PlatformInsets, type: Int) {
    val currentKey = key
    // Type 0 updates every entry; otherwise the type must share a bit with the key, e.g. key 2
    // with type 3 updates, with type 4 does not.
    if (type == 0 || (type and currentKey) != 0) {
      val insets = values.insets.getInsets(key)
      state.value = insets
      val visible = values.insets.isVisible(key)
      visibleState.value = visible
    }
  }

  override fun getTop(density: Density): Int {
    return getState().top
  }

  override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
    return getState().right
  }

  override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
    return getState().left
  }

  override fun getBottom(density: Density): Int {
    return getState().bottom
  }

  fun getState(): Insets3 {
    return state.value
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InsetsEntry) return false

    return key == other.key
  }

  override fun hashCode(): Int {
    return key
  }

  override fun toString(): String {
    return "$name(${getState().left}, ${getState().top}, ${getState().right}, ${getState().bottom})"
  }
}
