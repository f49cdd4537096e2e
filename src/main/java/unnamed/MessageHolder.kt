/*
 * Pairs an integer code with a lambda that builds the message text on each call.
 */
package unnamed

public class MessageHolder(
  public val code: kotlin.Int,
  public val message: () -> kotlin.String
)
