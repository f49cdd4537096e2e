/*
 * A serializable tip setting: a chosen value plus optional allowed amounts, read back in ascending
 * order.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.ixratia.app.obj.order.DriverTips")
data class DriverTips(
        var value: Int = 0,
        var available: List<Int>? = null
) {

    @Transient
    private var isSorted = false

    var availableSorted: IntArray?
      get() {
        // Sorts available in place once, on the first read; assigning through the setter clears
        // the flag again.
        if (!isSorted) {
          available = available?.sorted()
          isSorted = true
        }
        return available?.toIntArray()
      }
      set(value) {
        available = value?.toList()
        isSorted = false
      }
}
