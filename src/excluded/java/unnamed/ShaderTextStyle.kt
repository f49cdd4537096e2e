/*
 * Applies a brush to styled text as a shader that is derived from a size state, and sets the paint
 * alpha on every draw-state update.
 */
package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Used to apply shaders to styled text. */
class ShaderTextStyle(val brush: Hp2, val alpha: Float) :
    CharacterStyle(),
    UpdateAppearance {
    // 9205357640488583168L packs two NaN floats: an unspecified size
    val sizeState: HJ1 = n10.u(rt2(9205357640488583168L), tX0.B)
    val shaderState: xa0 = n10.j {
        // Builds a shader only when the size differs from the initial unspecified value and passes
        // rt2.F; otherwise the paint gets no shader.
        if ((sizeState.value as rt2).C != 9205357640488583168L &&
            !rt2.F((sizeState.value as rt2).C)
        ) {
            brush.Code((sizeState.value as rt2).C)
        } else {
            null
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        am1.y(textPaint, alpha)
        textPaint.shader = shaderState.value as Shader?
    }
}
