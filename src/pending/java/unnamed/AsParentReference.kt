// Waits: named only by the pending dispatchers ModuleBindingLambda and DispatchingFunction; ResourceMapper is pending.
package unnamed

/**
 * Exposes ResourceMapper.asParent as a one-argument function value.
 * Pending: the reference names ResourceMapper (pending) as the owner of asParent (ParentStores.kt).
 */
object AsParentReference : kotlin.jvm.internal.FunctionReferenceImpl(1, ResourceMapper::class.java, "asParent", "asParent(Lcom/ixratia/core/redux/Store;)Lcom/ixratia/core/redux/ParentStore;", 1), Function1<ReduxStore<*, *>, ParentFactory> {
  override fun invoke(p1: ReduxStore<*, *>): ParentFactory {
    return p1.asParent()
  }
}
