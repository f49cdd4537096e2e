package unnamed

/**
 * Exposes ResourceMapper.asParent as a one-argument function value.
 */
object AsParentReference : kotlin.jvm.internal.FunctionReferenceImpl(1, ResourceMapper::class.java, "asParent", "asParent(Lcom/ixratia/core/redux/Store;)Lcom/ixratia/core/redux/ParentStore;", 1), Function1<ReduxStore, ParentStore> {
  override fun invoke(p1: ReduxStore): ParentStore {
    return ResourceMapper.asParent(p1)
  }
}
