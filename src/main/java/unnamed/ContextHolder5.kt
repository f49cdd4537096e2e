/*
 * Holds an Android Context so it can be passed around.
 */
package unnamed

import android.content.Context

class ContextHolder5(val context: Context)
