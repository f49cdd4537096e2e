@file:JvmName("DpConverter")

package unnamed

import android.content.Context
import androidx.annotation.DimenRes

/**
 * A dimension resource in whole pixels, as a Float. Written from its callers: the popup dialog's buttons gap
 * (Kotlin, top level) and the pending DispatchingFunction8 / FlightDetailsView.2 (DpConverter.getDimensionPixelSize2).
 */
fun getDimensionPixelSize2(context: Context, @DimenRes res: Int): Float = context.resources.getDimensionPixelSize(res).toFloat()
