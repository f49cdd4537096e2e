/*
 * Holds a NONE constant of 0; initializing the object loads ActionCategory values and compiles a
 * case-insensitive pattern.
 */
package unnamed

import java.util.regex.Pattern

object ActionPatterns{
    const val NONE: Int = 0

    init {
        ActionCategory.values()
        Pattern.compile("stack|dispatch|action", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
    }
  }
