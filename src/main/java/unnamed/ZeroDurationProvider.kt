/*
 * A singleton function returning a new LongValue of 0 on each call.
 */
package unnamed

object ZeroDurationProvider : () -> LongValue {
  override fun invoke(): LongValue {
      return LongValue(0L)
  }
}
