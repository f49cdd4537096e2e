/*
 * Casts the first list entry to Context and returns factory's result for it.
 */
package unnamed

import android.content.Context

class ContextCoreAdapter(val factory: ContextConstructorRef) : (List<Any?>) -> Any? {
	override fun invoke(args: List<Any?>): Any? {
		val context = args[0] as Context
		return factory(context)
	}
}
