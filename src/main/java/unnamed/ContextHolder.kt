/*
 * Immutable wrapper that carries a single Android Context.
 */
package unnamed

import android.content.Context

class ContextHolder(val context: Context)
