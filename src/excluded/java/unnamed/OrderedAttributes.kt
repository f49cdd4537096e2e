/*
 * View model holding a LinkedHashMap, which keeps entries in insertion order.
 */
package unnamed

import java.util.LinkedHashMap

class OrderedAttributes : CloseableViewModel() {
    val map = LinkedHashMap<Any, Any?>()
}
