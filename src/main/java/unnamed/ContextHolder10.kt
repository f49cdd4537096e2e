/*
 * Holds a single Context, exposed as the read-only property context.
 */
package unnamed

import android.content.Context

class ContextHolder10(val context: Context)
