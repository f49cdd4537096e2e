/*
 * Registers a timeout clause for a select. A non-positive duration sends Unit at once. Otherwise a
 * TimeoutRegistration is scheduled on the context's delay, and its handle is stored on the select.
 */
package unnamed

class SelectRegisterFunction(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceBase(arity, owner, name, signature, flags),
  TriFunction<LongValue, FlowEmitter, Any?, Unit> {
  override operator fun invoke(p1: LongValue, p2: FlowEmitter, p3: Any?) {
    val loc = p1.value
    // Zero or negative loc, for example 0L, completes immediately without scheduling anything.
    if (loc <= 0L) p2.send(Unit)
    else {
      val registration = TimeoutRegistration(p2, p1)
      val select = p2 as SelectImplementation<*>
      val context = select.context
      select.disposableHandle = delayOf(context).invokeOnTimeout(loc, registration, context)
    }
  }

  companion object {
    @JvmField
    val INSTANCE = SelectRegisterFunction(
      3,
      LongValue::class.java,
      "register",
      "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
      0
    )
  }
}
