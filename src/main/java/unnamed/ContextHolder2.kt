/*
 * Holds one Android Context, exposed read-only as the public context property.
 */
package unnamed

import android.content.Context

class ContextHolder2(val context: Context)
