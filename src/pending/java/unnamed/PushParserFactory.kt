// Pending: SendBirdPushParser is in no file and SendbirdPushMessageHandler is pending (its parameter is appPreferences,
// not preferences).
package unnamed

/**
 * Wires a push parser and preferences into a new Sendbird message handler.
 */
object PushParserFactory : Function2<SendBirdPushParser, AppPreferences, SendbirdPushMessageHandler> {
  override fun invoke(
    p1: SendBirdPushParser,
    p2: AppPreferences,
  ): SendbirdPushMessageHandler {
    return SendbirdPushMessageHandler(
      parser = p1,
      preferences = p2,
    )
  }
}
