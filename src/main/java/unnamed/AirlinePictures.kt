/*
 * Builds maps from airline codes to drawable ids, pairing each airlines entry with the image at
 * the same index.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R

internal class AirlinePictures(context: Context) {

    val iataToPicture: Map<String, Int>
    val icaoToPicture: Map<String, Int>

    init {
        val res = context.resources
        val airlines = res.getStringArray(R.array.airlines)
        val images = res.obtainTypedArray(R.array.airline_pics).use {
            IntArray(it.length()) { index ->
                it.getResourceId(index, 0)
            }.toList()
        }

        // Characters 0–1 form the IATA key and characters 3–5 the ICAO key. Zip stops at the
        // shorter list, and later duplicate keys win.
        iataToPicture = airlines.map { it.substring(0..1).uppercase() }.zip(images).toMap()
        icaoToPicture = airlines.map { it.substring(3..5).uppercase() }.zip(images).toMap()
    }
}
