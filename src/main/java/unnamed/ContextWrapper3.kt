/*
 * Wraps a single Android Context, exposed read-only and set once.
 */
package unnamed

import android.content.Context

class ContextWrapper3(val context: Context)
