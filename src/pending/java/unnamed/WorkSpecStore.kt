/*
 * Runs every method through one untyped store cast per method. It is a LinkedHashMap keyed by
 * WorkGenerationalId for taking, removing and creating ScreenIdHolder values, a ContextBox for
 * sessions, or a DrawParamsHolder for canvas work. The secondary constructor builds a
 * LinkedHashMap only for 2 and an ArrayList otherwise. A method given the wrong kind of store
 * throws ClassCastException.
 */
package unnamed

import android.content.Context

class WorkSpecStore(val store: Any?) : SessionFactory {

  constructor(
    isStringKeyed: Int
  ) : this(
    when(isStringKeyed) {
      2 -> LinkedHashMap<Any, Any>()
      else -> ArrayList<Any>()
    }
  )
  
  /**
   * Matches are gathered into a separate map and removed afterwards, so the store is not changed
   * while it is being iterated. The returned values keep the store's order.
   */
  fun takeByWorkSpecId(workSpecId: String): List<Any?> {
    val map = store as LinkedHashMap<Any?, Any?>
    val matchingKeys = LinkedHashMap<Any?, Any?>()

    for (entry in map) {
      val matchEntry = (entry.key as WorkGenerationalId).workSpecId == workSpecId
      if (matchEntry) {
        matchingKeys[entry.key] = entry.value
      }
    }
    for (key in matchingKeys.keys) {
      map.remove(key as WorkGenerationalId)
    }

    return matchingKeys.values.toList()
  }

  override fun createSession(): Any {
    val context: Context = ((store as ContextBox).content as ContextHolder9).context
    return ContextSession(context)
  }

  fun drawImage(image: CanvasImage, srcOffset: Int) {
    val holder = store as DrawParamsHolder
    holder.canvas.drawImage(image, srcOffset)
  }

  fun remove2(generationalId: WorkGenerationalId): ScreenIdHolder? {
    return (store as LinkedHashMap<Any?, Any?>).remove(generationalId) as ScreenIdHolder?
  }

  fun resizeBy(left: Float, top: Float, right: Float, bottom: Float) {
    val block = store as DrawParamsHolder

    val canvas = block.canvas
    // Insets shrink the packed size. For example, width 100 with left 10 and right 20 gives 70.
    val newWidth = PackedSize2.getWidth(block.size) - (right + left)
    val newHeight = PackedSize2.getHeight(block.size) - (bottom + top)
    val newSize = SizeFactory.pack(newWidth, newHeight)

    require(PackedSize2.getWidth(newSize) >= 0f && PackedSize2.getHeight(newSize) >= 0f) {
      "Width and height must be greater than or equal to zero"
    }

    block.size = newSize
    // The origin moves by left and top so that later drawing starts inside the insets.
    canvas.translate(left, top)
  }

  fun drawRect(left: Float, top: Float, right: Float, bottom: Float, color: Int) {
    val holder = store as DrawParamsHolder
    val canvas = holder.canvas
    canvas.fillRect(left, top, right, bottom, color)
  }
  
  fun rotateAround(sx: Float, sy: Float, pivot: Long) {
    val holder = store as DrawParamsHolder
    val canvas = holder.canvas
    // Scales about the pivot by moving the pivot to the origin, scaling, and then moving it back.
    canvas.translate(PackedOffset.getX(pivot), PackedOffset.getY(pivot))
    canvas.scale(sx, sy)
    canvas.translate(-PackedOffset.getX(pivot), -PackedOffset.getY(pivot))
  }

  fun getOrCreate(displayedToken: WorkGenerationalId): ScreenIdHolder {
    val map = store as LinkedHashMap<Any?, Any?>
    var value = map[displayedToken]
    // A new holder is stored only when the key is absent or maps to null.
    if (value == null) {
      value = ScreenIdHolder(displayedToken)
      map[displayedToken] = value
    }
    return value as ScreenIdHolder
  }

  fun translate(offsetX: Float, offsetY: Float) {
    val holder = store as DrawParamsHolder
    val canvas = holder.canvas
    canvas.translate(offsetX, offsetY)
  }
}
