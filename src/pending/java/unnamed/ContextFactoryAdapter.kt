/*
 * Casts the first payload entry to Context and returns factory's result; an entry of another type
 * throws ClassCastException.
 */
package unnamed

import android.content.Context

class ContextFactoryAdapter(val factory: HostConfigProviderFactory) : (List<Any?>) -> Any? {
	override fun invoke(payload: List<Any?>): Any? {
		val context = payload[0] as Context
		return factory(context)
	}
}
