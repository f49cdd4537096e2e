// Written from its callers: RideScreen2 (MapThemeProvider.instance.themeRes(), the style resource its map is made with).
package unnamed

import androidx.annotation.RawRes
import com.ixratia.wheely.R

class MapThemeProvider {
    /** The map style resource: the app has one style, which the rating map also uses. */
    @RawRes
    fun themeRes(): Int = R.raw.wheely_map_style

    companion object {
        @JvmStatic
        val instance = MapThemeProvider()
    }
}
