/*
 * Enables the target only when enabled is false and the provider returns true; the provider is not
 * called when enabled is true.
 */
package unnamed

class EnabledStateSetter(private val enabledProvider: Function0<Boolean>, private val enabled: Boolean) : Function1<EnabledTarget, Unit> {
  override fun invoke(properties: EnabledTarget) {
    val isScrollingEnabled = !enabled && enabledProvider()
    properties.setEnabled(isScrollingEnabled)
  }
}
