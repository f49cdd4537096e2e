/*
 * Sets a Paint's blend mode from an integer code, converted with toBlendMode.
 */
package unnamed

import android.graphics.Paint

object BlendModeApplier {
  fun applyBlendMode(paint: Paint, blendMode: Int) {
    paint.blendMode = blendMode.toBlendMode()
  }
}
