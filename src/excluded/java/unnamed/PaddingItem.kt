/*
 * Wraps a vH1 padding, deriving kU2's arguments from ZERO and SPACE; equality and hashing follow
 * the padding alone.
 */
package unnamed

internal class PaddingItem(
    val padding: vH1
) : kU2<t30>(u30.Z,
    if (padding == vH1.ZERO) 2 else 1,
    if (padding == vH1.SPACE) 2 else null
) {

  override fun equals(other: Any?): Boolean {
    return other is PaddingItem && padding == other.padding
  }

  override fun hashCode(): Int {
    return padding.hashCode()
  }
}
