/*
 * Puts a SubcomposeHolder-backed node, built from ComposeNode.CONSTRUCTOR, into composition.
 * composeReusedSlot creates or reuses one holder and resolves a defaulted modifier, then forwards
 * to renderReusedSlot, which writes the holder's blocks, the measure block, the modifier and the
 * local map into the node. Both functions pack per-parameter change flags into a dirty int, may
 * skip work when those flags report no change, and register a restart block that repeats the same
 * call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.lPt7

internal object ReusedSlot {
  /**
   * Has no state and overrides only toString, so it compares by reference alone.
   */
  val REUSED_SLOT_ID = object : Any() {
    override fun toString(): String = "ReusedSlotId"
  }

  internal fun SubcomposeHolder.renderReusedSlot(
    modifier: Modifier?,
    measureBlock: TwoArgFunction<SlotMeasureScope, MeasureConstraints, MeasureOutput>,
    composer: Composer,
    applier: Int,
  ): Unit {
    val composer = composer.j(-511989831)
    // Each parameter owns a 3-bit group: 0x6 for the receiver, 0x30 for modifier and 0x180 for
    // measureBlock. A group the caller left at zero is filled from a composer check, with 0x4 for
    // a true result and 0x2 for false; otherwise the caller's bits are kept.
    var dirty: Int = if ((applier and 0x6) == 0) (if (composer.e(this@renderReusedSlot)) 0x4 else 0x2) or applier else applier
    dirty = if ((applier and 0x30) == 0) {
      dirty or (if (composer.E(modifier)) 0x20 else 0x10)
    } else {
      dirty
    }
    dirty = if ((applier and 0x180) == 0) {
      dirty or (if (composer.e(measureBlock)) 0x100 else 0x80)
    } else {
      dirty
    }
    // Masking with 0x93 keeps bit 0 and the low bit of each group. The result equals 0x92 only
    // when bit 0 is clear and 0x2, 0x10 and 0x80 are all set; only then, and only if composer.m()
    // is true, is the body skipped through composer.q().
    if ((dirty and 0x93 xor 0x92 != 0 || !composer.m())) {
      val compositeKeyHash: Int =
        composer.N
      val compositionContext =
        composer.y()
      val resolvedModifier: Modifier = lPt7.Z(composer, modifier)
      val modifierLocalMap: DefaultedMap = composer.N()
      val factory: ComposeNode.Constructor = ComposeNode.CONSTRUCTOR
      composer.l()
      if (composer.M) {
        composer.f(factory)
      } else {
        composer.u()
      }
      ComposerUpdater.set(this@renderReusedSlot.measureBlock, composer, this@renderReusedSlot)
      ComposerUpdater.set(this@renderReusedSlot.slotsBlock, composer, compositionContext)
      ComposerUpdater.set(this@renderReusedSlot.contentBlock, composer, measureBlock)
      val updator = ComposeVisitor.Companion
      ComposerUpdater.set(updator.eventAction, composer, modifierLocalMap)
      ComposerUpdater.set(updator.modifierAction, composer, resolvedModifier)
      val keyHashAction = updator.noOpAction
      if (composer.M || composer.B() != compositeKeyHash) {
        ViewHelpers2.applyComposeItem(compositeKeyHash, composer, compositeKeyHash, keyHashAction)
      }
      composer.R(true)
      if (composer.m()) {
        composer.G(-26502501)
        composer.R(false)
      } else {
        composer.G(-26580342)
        val stateChanged = composer.e(this@renderReusedSlot)
        var effectsBlock: Any? = composer.B()
        // Remembered effect, recreated when the holder changes
        if (stateChanged || effectsBlock === Composer.cON.C) {
          effectsBlock = LazyServiceFactory2(3, this@renderReusedSlot)
          composer.w(effectsBlock)
        }
        val updateSubcomposeState = EffectHelper.MARKER
        composer.r(effectsBlock as Function0<Unit>)
        composer.R(false)
      }
    } else {
      composer.q()
    }
    val endRestartGroup: RestartScope? = composer.T()
    // Calls this function again with the same receiver and arguments, adding bit 0 to applier
    // before updateChangedFlags.
    endRestartGroup?.block = { argComposer: Composer, invalid: Int ->
      this@renderReusedSlot.renderReusedSlot(modifier, measureBlock, argComposer, CommonUtils2.updateChangedFlags(applier or 0x1))
    }
  }

  internal fun composeReusedSlot(
    modifier: Modifier?,
    measureBlock: TwoArgFunction<SlotMeasureScope, MeasureConstraints, MeasureOutput>,
    composer: Composer,
    applier: Int,
    defaults: Int,
  ): Unit {
    val _composer = composer.j(-1298353104)
    val defaultModifier: Int = defaults and 0x1
    // Bit 0 of defaults marks modifier as defaulted; its group is then forced to 0x6 without
    // checking the argument.
    var dirty: Int = if (defaultModifier != 0) applier or 0x6 else if (applier and 0x6 == 0) (applier or if (_composer.E(modifier)) 0x4 else 0x2) else applier
    dirty = if (applier and 0x30 == 0) {
      dirty or if (_composer.e(measureBlock)) 0x20 else 0x10
    } else {
      dirty
    }
    var effectiveModifier: Modifier? = modifier
    if ((dirty and 0x13 xor 0x12 != 0 || !_composer.m())) {
      if (defaultModifier != 0) {
        effectiveModifier = Modifier
      }
      var it: Any? = _composer.B()
      if (it === Composer.cON.C) {
        it = SubcomposeHolder()
        _composer.w(it)
      }
      (it as SubcomposeHolder).renderReusedSlot(effectiveModifier, measureBlock, _composer, (dirty shl 3) and 0x3F0)
    } else {
      _composer.q()
    }
    val endRestartGroup: RestartScope? = _composer.T()
    if (endRestartGroup != null) {
      val restartModifier = effectiveModifier
      endRestartGroup.block = { argComposer: Composer, invalid: Int ->
        composeReusedSlot(restartModifier, measureBlock, argComposer, CommonUtils2.updateChangedFlags(applier or 0x1), defaults)
      }
    }
  }
}
