/*
 * Calls the factory with list entry 0 cast to SendBirdPushParser and entry 1 cast to
 * AppPreferences.
 */
package unnamed

class SendBirdParserListInvoker(@JvmField val factory: PushParserFactory) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return factory(
            p1[0] as SendBirdPushParser,
            p1[1] as AppPreferences
        )
    }
}
