/*
 * Holds an insertion-ordered map of arbitrary keys and values.
 */
package unnamed

internal class MapHolder2 {
  val entries: LinkedHashMap<Any, Any> = LinkedHashMap()
}
