package unnamed

/**
 * Implementers must also provide the Density conversions.
 */
internal interface ViewHost : Density {

  val scope: HostScope

  val viewConfiguration: SizeSpec

  suspend fun dispatch(code: HostEvent<*>)

  // By default the block runs directly on this host; the length is not used.
  suspend fun measureWithScope(
    length: Long,
    code: suspend ViewHost.() -> Any?
  ): Any? = code()

  // By default the block is invoked directly on this host; the length is not used.
  fun measureWith(
    length: Long,
    code: TwoArgFunction<ViewHost, CallContext, Any?>,
    context: CallContext
  ): Any? = code.invoke(this, context)

  fun currentClockTime(): Long

  /**
   * Hosts that don't override this report a length of zero.
   */
  fun defaultLength(): Long = 0L
}
