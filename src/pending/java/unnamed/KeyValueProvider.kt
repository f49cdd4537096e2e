package unnamed

class KeyValueProvider(
  val keyFunction: Function1<Int, Any>,
  val valueFunction: Function1<Int, Any>,
  val owner: ComposableLambdaHolder,
) : ValueSupplier5 {
  /**
   * Returns the functions themselves, not their results for any index.
   */
  override val key get() = keyFunction

  override val value get() = valueFunction
}
