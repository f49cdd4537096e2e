/*
 * Builds a SendBirdPushParser by passing list entry 0, cast to Context, to SendBirdParserFactory.
 */
package unnamed

import android.content.Context

class ContextListInvokerB(@JvmField val factory: SendBirdParserFactory) :
    Function1<List<Any?>, SendBirdPushParser> {
    override fun invoke(p1: List<Any?>): SendBirdPushParser {
        return (p1[0] as Context).run { factory(this) }
    }
}
