/*
 * Holds every argument of a TextFieldDecorations.TextFieldDecorationBox call so that the call can
 * be replayed later as a function of a composer and a changed mask.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableInvoker3(
  val modifier: Modifier,
  val content: Function2<Composer, Int, Unit>,
  val leading: ComposableSlot,
  val trailing: ComposableSlot,
  val placeholder: ComposableSlot,
  val label: ComposableSlot,
  val enabled: Boolean,
  val alpha: Float,
  val onSizeChanged: (PackedSize) -> Unit,
  val shape: ComposableSlot,
  val padding: TextFieldPadding,
  val changedFlags: Int,
  val defaultFlags: Int,
) : Function2<
    Composer,
    Int,
    Unit> {

  /**
   * The incoming changed argument is not read; the masks stored at construction are used instead.
   */
  override operator fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The stored changed mask gets bit 0 set (changedFlags or 1) before both masks pass through
    // RecomposeFlags.updateChangedFlags.
    TextFieldDecorations.TextFieldDecorationBox(
      modifier,
      content,
      leading,
      trailing,
      placeholder,
      label,
      enabled,
      alpha,
      onSizeChanged,
      shape,
      padding,
      composer,
      RecomposeFlags.updateChangedFlags(changedFlags or 1),
      RecomposeFlags.updateChangedFlags(defaultFlags)
    )
    return
  }
}
