/*
 * Keeps a Context privately, and no member here uses it.
 */
package unnamed

import android.content.Context

public class ContextHolder8(
  private val context: Context
) {
}
