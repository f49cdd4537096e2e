/*
 * Supplies a ProcessingControlMode that may be null, and declares a nested listener with one
 * argument-less event.
 */
package unnamed

interface StateProvider {
   fun get(): ProcessingControlMode?

   interface Listener {

      fun onEvent()
   }
}
