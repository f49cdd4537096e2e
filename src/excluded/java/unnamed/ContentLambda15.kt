/*
 * Holds the arguments of one text-field content call so it can be run again with a new composer.
 * invoke passes every stored field to TextFieldDecorator2.TextFieldContent, and in place of the
 * flags it receives it passes the stored changed value, ORed with 1 and run through
 * RecomposeFlags.updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ContentLambda15(
	val modifier: Modifier,
	val content: (Composer, Int) -> Unit,
	val onClick: ComposableContent,
	val onLongClick: ComposableContent,
	val onSubmit: ComposableContent,
	val trailingIcon: ComposableContent,
	val hasOutline: Boolean,
	val height: Float,
	val shape: Shape,
	val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(
		composer: Composer,
		flags: Int,
	) {
		val updatedChanged = RecomposeFlags.updateChangedFlags(this.changed or 1)
		TextFieldDecorator2.TextFieldContent(
			this.modifier,
			this.content,
			this.onClick,
			this.onLongClick,
			this.onSubmit,
			this.trailingIcon,
			this.hasOutline,
			this.height,
			this.shape,
			composer,
			updatedChanged,
		)
	}
}
