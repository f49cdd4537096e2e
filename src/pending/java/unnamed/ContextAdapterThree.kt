/*
 * Passes the Context at index 0 to BrazeFactory and returns its result untyped as Any?.
 */
package unnamed

import android.content.Context

class ContextAdapterThree(private val factory: BrazeFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, Any?> {

    override fun invoke(p1: List<Any?>): Any? {
        val context = p1[0] as Context
        return factory.invoke(context)
    }

}
