/*
 * Sets a vector group's translationY, marks it dirty and invalidates it; one shared instance.
 */
package unnamed

class FloatSetterLambda : (VectorGroup, Float) -> Unit {
  override fun invoke(receiver: VectorGroup, value: Float) {
    receiver.translationY = value
    receiver.isDirty = true
    receiver.invalidate()
  }

  companion object {
    val DEFAULT_INSTANCE = FloatSetterLambda()
  }
}
