/*
 * Holds an Android Context given at construction as a read-only property.
 */
package unnamed

import android.content.Context

class ContextHolder7(val context: Context)
