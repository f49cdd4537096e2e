/*
 * Yields a ProviderRegistry2 instance for kind 0; any other kind yields the context's content
 * resolver, and a null resolver throws.
 */
package unnamed

import android.content.Context

class ContextResolver(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any {
  override fun invoke(): Any =
    when (kind) {
      0 -> ProviderRegistry2.create(context)
      else -> context.getContentResolver()!!
    }
}
