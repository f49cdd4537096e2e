/*
 * Emits one layout node through the Composer by hand, then inside it an icon that animates in and
 * out with visible using MediumButtonTransitions' enter and exit specs, followed by the text. The
 * node's measure policy, locals, composite key hash and modifier are written right after it is
 * opened, and composer.D() at the end closes it, so these calls must keep their order.
 */
package unnamed

import androidx.compose.runtime.Composer

class AnimatedVisibilityContent9(
    val visible: Boolean,
    val textSet: MediumButtonTextSet,
    val colorScheme: ef,
    val icon: IconSpec?,
    val iconColor: AnimatedFloatState<Color2>,
    val textColor: AnimatedFloatState<Color2>,
) : Function3<ie, Composer, Int, Unit> {

    override fun invoke(content: ie, composer: Composer, changed: Int) {
        val verticalAlignment = V6.cON.e
        val arrangement = Ui.a(8)
        val modifier = androidx.compose.ui.Modifier
        val measurePolicy = ce2.Code(arrangement, verticalAlignment, composer, 54)
        val compositeKeyHash = composer.x()
        val localMap = composer.t()
        val materializedModifier = androidx.compose.ui.lPt7.Z(composer, modifier)
        val factory = AS.cON.Code
        if (composer.n() == null) {
            I91.p()
        }
        composer.l()
        if (composer.g()) {
            composer.f(factory)
        } else {
            composer.u()
        }
        E21.p(AS.cON.a, composer, measurePolicy)
        E21.p(AS.cON.B, composer, localMap)
        val setCompositeKeyHash = AS.cON.d
        // The key hash is written again only when g() is true or the value from composer.B()
        // differs from the current hash.
        if (composer.g() || composer.B() != compositeKeyHash) {
            Uh.L(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        E21.p(AS.cON.L, composer, materializedModifier)
        val iconContent = SR.Z(735324288, AnimatedIconContent(icon, iconColor), composer)
        androidx.compose.animation.cON.B(
            visible,
            null,
            MediumButtonTransitions.iconEnter,
            MediumButtonTransitions.iconExit,
            null,
            iconContent,
            composer,
            1600518,
            18
        )
        val transform = textSet.textTransform
        // With no textTransform on textSet, colorScheme itself is passed on as the text.
        val text = if (transform != null) transform.invoke(colorScheme) else colorScheme
        // The text color is read from textColor's current value on every invocation.
        val color = textColor.value.C
        Tr.C(
            text,
            null,
            QK2.C(textSet.style, color, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
            null,
            0,
            false,
            1,
            0,
            null,
            null,
            composer,
            1572864,
            954
        )
        composer.D()
    }
}
