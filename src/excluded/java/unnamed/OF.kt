/*
 * Runs one of two jobs chosen by order. Order 0 turns a recognized-text result into line strings
 * and passes them to a pending result. Any other order looks up members by key. limit and itemId
 * are cast per branch, so callers must pass types that match the order.
 */
package unnamed

import java.util.Collections

class DispatchFunction3(
  val limit: Any?,
  val order: Int,
  val itemId: Any?
) : Function1<Any?, Any?> {


  override fun invoke(p1: Any?): Any? {
    when(order) {
      0 -> {
      val status = p1 as RecognizedText
      val continuation = itemId as PendingResult
      
      val views = Collections.unmodifiableList(status.blocks)
      
      // Each block is read under its own lock. Lines with confidence below 0.3 are dropped, and a
      // line with no text becomes an empty string.
      views
        .map { synchronized(it) { (it as RecognizedText.Block).lines } }
        .flatten()
        .filter { it.confidence >= 0.3 }
        .map { it.text ?: "" }
        .let { continuation.resumeWith(it) }
      return Unit
    }
      else -> {
        val accessorName = p1 as Key2
        val member = limit as NamedMember
        return if (member.name == accessorName) {
          listOf(member)
        } else {
          val scope = itemId as DescriptorScope
          scope.findFunctions(accessorName) + scope.findVariables(accessorName)
        }
      }
    }
  }
}
