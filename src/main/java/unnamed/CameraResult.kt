/*
 * Pairs a CameraContext with a taken flag. Equality requires an equal flag and the very same
 * context instance, compared by reference.
 */
package unnamed

class CameraResult(val context: CameraContext, val taken: Boolean) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraResult) return false

    if (taken != other.taken) return false
    if (context !== other.context) return false

    return true
  }

  override fun hashCode(): Int {
    var result = taken.hashCode()
    result = 31 * result + context.hashCode()
    return result
  }

  override fun toString(): String {
    return "CameraResult(taken=$taken, context=$context)"
  }
}
