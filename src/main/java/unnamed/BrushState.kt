/*
 * Describes a Paint with its color, alpha and shader settings.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

interface BrushState {
    val paint: Paint
    var color: Long
    var alpha: Float
    var shader: Shader?
}
