/*
 * Renders one selector entry around caller-supplied content. It compares item with selected to
 * choose timing specs and starting values, and keeps a select callback, two float holders and
 * their effects cached in the composer, rebuilding each only when its inputs change. The second
 * holder sets the scale on both axes and the first sets the alpha of a graphics modifier. That
 * modifier gains a select action and becomes the modifier of the node emitted around content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Animated content for a selector item.
 */
class AnimatedSelectorContent(
    val item: SheetState,
    val selected: SheetState,
    val items: ArrayList<SheetState>,
    val onSelect: ListHolder2<SheetState>
) : Lambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // While bits 0x6 are clear, composer.e(content) decides them: 4 if it returns true, 2
        // otherwise, so changed 0 with false gives dirty 2.
        if (dirty and 0x6 == 0) {
            dirty = dirty or if (composer.e(content)) 4 else 2
        }
        // The q branch needs bit 0x1 clear, bits 0x2 and 0x10 set and composer.m() true; dirty 2
        // masks to 2, not 0x12, so it builds the body.
        if (dirty and 0x13 == 0x12 && composer.m()) {
            composer.q()
        } else {
            val isSelected = item == selected
            // A selected item gets duration 150 and delay 75, or delay 0 when
            // SharedHelpers.filterNonNull(items) has exactly one entry; an unselected item gets 75
            // and 0, and a selected item among three gives 150 and 75.
            val animDuration = if (isSelected) 150 else 75
            val animDelay = if (isSelected && SharedHelpers.filterNonNull(items).size != 1) 75 else 0
            val bgSpec = ZQ2<Float>(animDuration, animDelay, Th0.L)
            val callbackChanged = composer.e(item) or composer.e(onSelect)
            // The first six composer.B() reads here run on every pass in the same order: callback,
            // alpha holder, color effect, scale holder, alpha effect, select action.
            var callback = composer.B()
            val empty = Composer.cON.C
            if (callbackChanged || callback === empty) {
                callback = SelectItemCallback(item, 1, onSelect)
                composer.w(callback)
            }
            val onSelectCallback = callback as Function0<*>

            var alphaValue = composer.B()
            if (alphaValue === empty) {
                // The holder is stored once, starting at 1.0 if unselected and 0.0 if selected;
                // later passes keep it and only rebuild colorEffect.
                alphaValue = hd.C(if (!isSelected) 1.0f else 0.0f)
                composer.w(alphaValue)
            }
            val alphaAnimatable = alphaValue as gd
            val alphaChanged = composer.e(alphaAnimatable) or composer.Z(isSelected) or
                composer.e(bgSpec) or composer.E(onSelectCallback)
            var colorEffect = composer.B()
            if (alphaChanged || colorEffect === empty) {
                colorEffect = ItemColorEffect(alphaAnimatable, isSelected, bgSpec, onSelectCallback, null)
                composer.w(colorEffect)
            }

            nj0.L(
                colorEffect as Function2<*, *, *>,
                composer,
                isSelected
            )
            val alphaState = alphaAnimatable.Z

            val borderSpec = ZQ2<Float>(animDuration, animDelay, Th0.C)
            var scaleValue = composer.B()
            if (scaleValue === empty) {
                // Stored once, starting at 0.8 if selected and 1.0 otherwise.
                scaleValue = hd.C(if (isSelected) 0.8f else 1.0f)
                composer.w(scaleValue)
            }
            val circleAnimatable = scaleValue as gd
            val scaleChanged = composer.e(circleAnimatable) or composer.Z(isSelected) or composer.e(borderSpec)
            var alphaEffect = composer.B()
            if (scaleChanged || alphaEffect === empty) {
                alphaEffect = ItemAlphaEffect(circleAnimatable, isSelected, borderSpec, null)
                composer.w(alphaEffect)
            }

            nj0.L(
                alphaEffect as Function2<*, *, *>,
                composer,
                isSelected
            )
            val scaleState = circleAnimatable.Z

            // Scale on both axes from the second animation, alpha from the first
            val modifier = androidx.compose.ui.graphics.cON.Code(
                Modifier,
                (scaleState.Z.value as Number).toFloat(),
                (scaleState.Z.value as Number).toFloat(),
                (alphaState.Z.value as Number).toFloat(),
                0.0f,
                0.0f,
                null,
                false,
                131064
            )

            val actionChanged = composer.e(item)
            var selectAction = composer.B()
            if (actionChanged || selectAction === empty) {
                selectAction = ItemSelectAction(2, item)
                composer.w(selectAction)
            }
            val semanticsModifier = Bk2.C(
                modifier,
                false,
                selectAction as Function1<*, *>
            )

            val measurePolicy = Iv.F(V6.cON.C, false)
            val keyHash = composer.x()
            val locals = composer.t()
            val materializedModifier = androidx.compose.ui.lPt7.Z(composer, semanticsModifier)
            val factory = AS.cON.Code
            // A null composer.n() ends in NullPointerException after I91.p(); otherwise
            // composer.f(factory) runs when composer.g() is true and composer.u() when it is
            // false.
            if (composer.n() == null) {
                I91.p()
                throw NullPointerException()
            } else {
                composer.l()
                if (composer.g()) {
                    composer.f(factory)
                } else {
                    composer.u()
                }
                E21.p(AS.cON.a, composer, measurePolicy)
                E21.p(AS.cON.B, composer, locals)
                val setKeyHash = AS.cON.d
                if (composer.g() || composer.B() != keyHash) {
                    MultiTypeHandler.emitKeyedGroup(keyHash, composer, keyHash, setKeyHash)
                }
                E21.p(AS.cON.L, composer, materializedModifier)
                // Only bits 0x2, 0x4 and 0x8 of dirty reach content, so dirty 6 passes 6 and dirty
                // 0x13 passes 2.
                content.invoke(composer, dirty and 0xe)
                composer.D()
            }
        }
    }
}
