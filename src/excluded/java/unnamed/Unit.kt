/*
 * Singleton object whose toString prints kotlin.Unit.
 */
package unnamed

object Unit {
  override fun toString(): String {
    return "kotlin.Unit"
  }
}
