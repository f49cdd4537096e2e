/*
 * Visual source that exposes an Android Drawable.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableProvider : VisualSource {
    val drawable: Drawable
}
