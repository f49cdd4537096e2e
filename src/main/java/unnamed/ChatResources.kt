/*
 * Pairs a context with an optional price formatter, passed as one value.
 */
package unnamed

import android.content.Context

class ChatResources(val context: Context, val priceFormatter: PriceFormatter?)
