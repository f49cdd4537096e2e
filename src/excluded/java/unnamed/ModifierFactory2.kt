/*
 * Composable modifier factory. It remembers one StateHolder per call site. When the style holder
 * is enabled, the colour producer is set, TextRange.isEmptyRange passes for the text and the
 * colour is not a SolidToken of value 16, it launches an effect bound to the holder and the text
 * range. In that case it also wraps the given modifier with a remembered draw block built from the
 * holder, the offset mapping, the text state, the producer and the colour. Otherwise it returns
 * Modifier.Companion.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ModifierFactory2(
  val color: Token,
  val colorProducer: Presenter,
  val textState: TextFieldState,
  val offsetMapping: OffsetMapping
) : Function3<Modifier, Composer, Int, Modifier> {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(
    modifier: Modifier,
    composer: Composer,
    changed: Int,
  ): Modifier {
    composer.G(-84507373)
    var remembered = composer.B()
    val empty = Composer.cON.C
    // The composer's empty marker means nothing was stored yet, so a new holder is created and
    // remembered.
    if (remembered === empty) {
      remembered = StateHolder()
      composer.w(remembered)
    }
    val dataHolder = remembered as StateHolder
    val currentColor = color
    val isColorNotSet = currentColor is SolidToken && currentColor.value == 16L
    val result: Modifier
    if ((composer.p(CompositionLocals.LocalTextStyleHolder) as WindowState).isEnabled() &&
      colorProducer.isSet() &&
      TextRange.isEmptyRange(textState.text) &&
      !isColorNotSet
    ) {
      composer.G(808320157)
      val range = TextRange(textState.text)
      val holderChanged = composer.e(dataHolder)
      var effect = composer.B()
      if (holderChanged || effect === empty) {
        effect = StateHolderEffect(dataHolder, null)
        composer.w(effect)
      }
      EffectRunner.launch(textState.content, range, effect as Function2<Any?, Any?, Any?>, composer)
      val inputsChanged = composer.e(dataHolder) or
        composer.e(offsetMapping) or
        composer.E(textState) or
        composer.e(colorProducer)
      val anyChanged = composer.E(currentColor) or inputsChanged
      var drawBlock = composer.B()
      // The draw block is rebuilt only when any input reports a change or the slot is empty;
      // otherwise the same instance is reused across recompositions.
      if (anyChanged || drawBlock === empty) {
        drawBlock = StateDrawBlock(dataHolder, offsetMapping, textState, colorProducer, currentColor)
        composer.w(drawBlock)
      }
      result = androidx.compose.ui.draw.cON.Z(modifier, drawBlock as Function1<Any?, Unit>)
      composer.v()
    } else {
      composer.G(809534830)
      composer.v()
      result = Modifier.Companion
    }
    composer.v()
    return result
  }
}
