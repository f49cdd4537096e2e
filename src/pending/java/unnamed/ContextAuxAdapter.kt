/*
 * Casts the first list entry to Context and returns factory's result for it.
 */
package unnamed

import android.content.Context

class ContextAuxAdapter(val factory: ContextDependencyFactory) : (List<Any?>) -> Any? {
	override fun invoke(items: List<Any?>): Any? {
		val arg0 = items[0] as Context
		return factory(arg0)
	}
}
