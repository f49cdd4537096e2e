/*
 * Constructor reference to SendBirdPushParser: invoke builds a new parser from the given Context
 * on every call. ContextListInvokerB reaches it through a list.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

object SendBirdParserFactory : FunctionReferenceImpl(
    1, SendBirdPushParser::class.java, "<init>", "<init>(Landroid/content/Context;)V", 0
), Function1<Context, SendBirdPushParser> {
    override fun invoke(p1: Context): SendBirdPushParser {
        return SendBirdPushParser(p1)
    }
}
