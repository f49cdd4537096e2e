/*
 * Ties the effect to the store across lifecycle callbacks: onResume registers it in the store's
 * middlewares under EffectAction.Handled, and onPause runs the saved undo action.
 */
package unnamed

class StoreSubscription(
  @JvmField val store: ReduxStore,
  @JvmField val effect: RideConfirmationReducer,
) : LifecycleCallbacks {
  @JvmField
  var unsubscribeAction: () -> Unit = {}

  override fun onPause() {
    unsubscribeAction()
  }

  override fun onResume() {
    val boundStore = store
    val boundEffect = effect
    boundEffect.setStore(boundStore)
    boundStore.middlewares.add(Pair2(EffectAction.Handled::class, boundEffect))
    unsubscribeAction = {
      boundStore.middlewares.remove(Pair2(EffectAction.Handled::class, boundEffect))
      boundEffect.start()
    }
  }

  override fun onDestroy() {}
}
