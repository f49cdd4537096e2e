/*
 * Holds a RideContext together with an Android Context, both read-only.
 */
package unnamed

import android.content.Context

class RideEnvironment(
    val rideContext: RideContext,
    val context: Context
)
