/*
 * A restartable composable body that stores every argument of one Surface call and, when invoked
 * with a composer, calls Surface again with those arguments.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SurfaceLambda(
    private val content: @Composable() ColumnScope.() -> Unit,
    private val modifier: Modifier,
    private val shape: Shape,
    private val enabled: Boolean,
    private val border: OutlineShape?,
    private val elevation: Float,
    private val color: Long,
    private val contentColor: Long,
    private val disabledColor: Long,
    private val params: ComposableLambda,
    private val changedFlags: Int,
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. Instead, the stored changedFlags, with the lowest bit
        // set, are passed through updateChangedFlags.
        Surface(
            content,
            modifier,
            shape,
            enabled,
            border,
            elevation,
            color,
            contentColor,
            disabledColor,
            params,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
