/*
 * Adapts a stored composable call to a function of Composer and an Int. Variant 0 draws
 * MenuComponents.Surface with the target as colors and the argument as a modifier, and any other
 * variant calls Content on a SaveableHolder target.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class ComposableLambda(
    private val target: Any?,
    private val argument: Any?,
    private val holder: androidx.compose.runtime.internal.ComposableLambda,
    private val changedFlags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both branches set the lowest bit of changedFlags before ChangedFlags.update. The changed
        // value passed to invoke is not read.
        when (variant) {
            0 -> MenuComponents.Surface(
                target as ContextMenuColors,
                argument as androidx.compose.ui.Modifier,
                holder,
                composer,
                ChangedFlags.update(changedFlags or 1)
            )

            else -> (target as SaveableHolder).Content(
                argument,
                holder,
                composer,
                ChangedFlags.update(changedFlags or 1)
            )
        }
    }
}
