/*
 * On each invocation, creates a dispose listener for the host, interaction source and interactive
 * flag, and adds it to the host's disposables. It then returns a DisposeAction built from the
 * host, 0 and that same listener.
 */
package unnamed

class RippleDisposableLambda(
  private val host: RippleHost,
  private val interactionSource: InputSource,
  private val interactive: Boolean
) : (DisposableEffectScope) -> DisposeAction {
  override fun invoke(
    disposable: DisposableEffectScope
  ): DisposeAction {
    val disposeListener =
      RippleDisposeListener(
        host,
        interactionSource,
        interactive
      )
    host.disposables.add(
      disposeListener
    )
    val action = DisposeAction(
      host,
      0,
      disposeListener
    )
    return action
  }
}
