/*
 * Provides a composition local that defaults to true, and a state whose default size is 48.
 */
package unnamed

private val enabledLocal = CompositionLocals.createLocal(TrueProvider)

val defaultSize = StateFactory(DefaultSizeProvider)

object DefaultSizeProvider : Function0<SizeValue> {
  override fun invoke() = SizeValue(48)
}
object TrueProvider : Function0<Boolean> {
  override fun invoke() = true
}
