/*
 * Holds a per-object reference count and one shared volatile instance slot that starts null.
 */
package unnamed

internal class InstanceHolder() {

  @JvmField
  var refCount = 0

  companion object {

    @JvmField
    @Volatile
    var instance: InstanceHolder? = null
  }
}
