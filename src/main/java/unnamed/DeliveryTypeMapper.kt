/*
 * Holds a private Context, and the class declares no members that use it.
 */
package unnamed

import android.content.Context

public class DeliveryTypeMapper(
  private val context: Context
) {
}
