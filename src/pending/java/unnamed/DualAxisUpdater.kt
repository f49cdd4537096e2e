/*
 * Forwards each offset change to both targets: x goes to horizontal, y to vertical.
 */
package unnamed

class DualAxisUpdater(private val targets: OffsetTargets<Any>) : OffsetListener {
  override fun onOffsetChanged(x: Float, y: Float) {
    targets.horizontal.setValue(x)
    targets.vertical.setValue(y)
  }
}
