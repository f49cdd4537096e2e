/*
 * Declares a sealed slot container that exposes an ActivityResultBinder named slots.
 */
package unnamed

sealed interface SlotProvider : SlotContainer {
  val slots: ActivityResultBinder
}
