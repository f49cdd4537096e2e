/*
 * Declares a duration plus update, reset and dismiss operations for a bottom sheet.
 */
package unnamed

interface BottomSheetController {
  val duration: Long

  fun update(screen: Long, height: Long, initialHeight: Float)
  fun reset()
  fun dismiss()
}
