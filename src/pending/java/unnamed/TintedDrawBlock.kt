/*
 * Draw-behind lambda: it builds a circle outline whose radius is half the width taken from the
 * density's packed size, and a blend-mode filter from color. It then sets a CircleIndicatorDrawer
 * holding both, visibleState and enabled as the scope's content.
 */
package unnamed

import android.graphics.BlendModeColorFilter
import kotlin.jvm.internal.Lambda

internal class TintedDrawBlock(
    private val color: Long,
    private val visibleState: Function0<Boolean>,
    private val enabled: Boolean
) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        val onDrawBehind: DensityScope = obj as DensityScope
        val outline: CirclePath =
            CircleOutlines.circleOf(onDrawBehind, PackedSize.getWidth(onDrawBehind.density.packedSize()) / 2.0f)
        val createFilter: BlendModeColorFilter =
            ColorFilterMapper.createFilter(this.color, 5)
        val errorResult: ErrorResult3 = ErrorResult3(this.color, 5, createFilter)
        return (onDrawBehind.setContent(CircleIndicatorDrawer(this.visibleState, this.enabled,
            outline, errorResult)) as Any)
    }
}
