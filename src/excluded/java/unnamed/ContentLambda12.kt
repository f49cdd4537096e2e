/*
 * Holds every argument of one AnimatedToggle call and, when invoked with a Composer and an
 * integer, repeats that call on the captured content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentLambda12(
    private val content: AnimatedToggleComposables,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val interactionSource: PointerInputSource,
    val modifier: Modifier,
    val colors: ToggleColors,
    val padding: OutlineShape,
    val minWidth: Float,
    val minHeight: Float,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The integer argument is read but not used; the stored changed flags go to
        // updateChangedFlags with bit 0 set.
        content.AnimatedToggle(
            isEnabled,
            isSelected,
            interactionSource,
            modifier,
            colors,
            padding,
            minWidth,
            minHeight,
            composer,
            updateChangedFlags(changed or 0b1)
        )
        return Unit
    }
}
