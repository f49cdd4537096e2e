/*
 * Immutable scope that holds a painter and its drawing settings for subcomposed image content, and
 * forwards Kv members to parentScope through delegation. equals, hashCode and toString are written
 * out over all eight constructor properties, so they behave like data-class members.
 */
package unnamed

internal class RealSubcomposeAsyncImageScope(
  val parentScope: Kv,
  override val painter: kk,
  override val contentDescription: String?,
  override val alignment: V6,
  override val contentScale: dX,
  override val alpha: Float,
  override val colorFilter: OO?,
  override val clipToBounds: Boolean,
) : SubcomposeAsyncImageScope, Kv by parentScope {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RealSubcomposeAsyncImageScope) return false
    if (parentScope != other.parentScope) return false
    if (painter != other.painter) return false
    if (contentDescription != other.contentDescription) return false
    if (alignment != other.alignment) return false
    if (contentScale != other.contentScale) return false
    // alpha is compared with compareTo, so NaN equals NaN and 0f differs from -0f, which matches
    // how Float.hashCode treats them below.
    if (alpha.compareTo(other.alpha) != 0) return false
    if (colorFilter != other.colorFilter) return false
    if (clipToBounds != other.clipToBounds) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses a 31-multiplier fold in the same property order as equals, and null properties add 0.
    var result = parentScope.hashCode()
    result = 31 * result + painter.hashCode()
    result = 31 * result + (contentDescription?.hashCode() ?: 0)
    result = 31 * result + alignment.hashCode()
    result = 31 * result + contentScale.hashCode()
    result = 31 * result + alpha.hashCode()
    result = 31 * result + (colorFilter?.hashCode() ?: 0)
    result = 31 * result + clipToBounds.hashCode()
    return result
  }

  override fun toString(): String {
    return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, contentDescription=$contentDescription, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter, clipToBounds=$clipToBounds)"
  }
}
