/*
 * Passes the node's y value and the offset's packed value to LPt4.C and returns that call's
 * result.
 */
package unnamed

public class ScrollSemanticsCoroutine(
  private val node: androidx.compose.foundation.gestures.auX
) {
  public suspend operator fun invoke(offset: Offset): Any? {
    val scrollable = node.y
    return androidx.compose.foundation.gestures.LPt4.C(scrollable, offset.packedValue)
  }
}
