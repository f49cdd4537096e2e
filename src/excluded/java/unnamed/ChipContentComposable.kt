/*
 * Packs every argument of a composable call into fields so the call can be replayed later:
 * invoking the object with a Composer passes all stored values on to ks1.C. The stored
 * changedFlags go through am1.J with their lowest bit forced on by the or 1.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer

class ChipContentComposable(
    val onClick: () -> Unit,
    val modifier: androidx.compose.ui.Modifier,
    val shape: Oq2,
    val elevation: Float,
    val contentPadding: OutlineShape,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderWidth: Float,
    val borderColor: Long,
    val leadingIcon: Function2<Composer, Int, Unit>?,
    val trailingIcon: Function2<Composer, Int, I53>?,
    val textStyle: InheritableState,
    val content: ComposableLambda?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : c91(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The changed argument received here is ignored; only the flags captured at construction
        // reach ks1.C.
        ks1.C(
            onClick,
            modifier,
            shape,
            elevation,
            contentPadding,
            backgroundColor,
            contentColor,
            borderWidth,
            borderColor,
            leadingIcon,
            trailingIcon,
            textStyle,
            content,
            composer,
            am1.J(changedFlags or 1),
            am1.J(defaultFlags)
        )
    }
}
