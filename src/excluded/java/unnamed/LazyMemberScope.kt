/*
 * Wraps a type that is computed once through storageManager's locked lazy value; refine builds a
 * new wrapper instead of changing this one.
 */
package unnamed

class LazyMemberScope(
  val storageManager: ModuleName,
  val computation: () -> ResolvedType
): DelegatingType() {

    val lazyValue: LazyProvider<ResolvedType> = ModuleName.LockedNotNullLazyValue(storageManager, computation, 0)

    override fun refine(kotlinTypeRefiner: TypeRefinerBase): ResolvedType = LazyMemberScope(storageManager, TypeParameterMapper(kotlinTypeRefiner, 2, this))

    override fun delegateType(): ResolvedType = lazyValue()

    /**
     * Returns false while the computation is running as well as before it starts.
     */
    override fun isComputed(): Boolean {
        val value = (lazyValue as ModuleName.LockedLazyValue<*>).value
        return value != ModuleName.ValueState.NOT_COMPUTED && value != ModuleName.ValueState.COMPUTING
    }

}
