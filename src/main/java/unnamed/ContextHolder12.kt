/*
 * Wraps an Android Context in a single read-only property.
 */
package unnamed

import android.content.Context

class ContextHolder12(val context: Context)
