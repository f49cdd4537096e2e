/*
 * Runs a composable body for one animated child: it reads the incoming flags and composer checks
 * to decide whether it may skip, and otherwise hands an AnimatedSizeLambda built from state, key
 * and sizeModifier to EffectHelper. It then stores the scope's C value in sizeModifier.lanes under
 * key and calls content with a ForwardingBinder that wraps the scope. Objects returned by
 * composer.B() are compared with Composer.cON.C to choose between reusing them and building new
 * ones. Newly built objects are passed to composer.w.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * The arity of 3 passed to Lambda matches the three parameters of invoke, and the four constructor
 * values are read again on every call.
 */
class AnimatedVisibilityContent7(
    val state: ContentState<Any>,
    val key: Any,
    val sizeModifier: AnimatedSizeModifier<Any>,
    val content: ComposableLambda,
) : Lambda<Unit>(3),
    TriFunction<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        flags: Int,
    ) {
        val component: AnimatedVisibilityScope = scope
        val composerIface: Composer = composer
        // Kept mutable because the result of the scope check is ORed into it below.
        var bitfield = flags

        // Records whether the scope changed since the last composition
        val shouldSkip = (bitfield and 6) == 0
        if (shouldSkip) {
            // Bit 8 clear selects E and bit 8 set selects e; a true result adds 4 and a false
            // result adds 2.
            val hasSkippable = (bitfield and 8) == 0
            val skipBit = if (hasSkippable) {
                composerIface.E(component)
            } else {
                composerIface.e(component)
            }.let {
                if (it) 4 else 2
            }
            bitfield = bitfield or skipBit
        }

        // Nothing changed and the composer may skip: jump to the end of the group
        val needsRecompute = (bitfield and 19) != 18
        if (!needsRecompute && composerIface.m()) {
            composerIface.q()
            return
        }

        val stateHolder = state
        val keyRef = key
        // The non-short-circuit or makes all three composer calls happen every time, in this
        // order.
        val required = composerIface.E(stateHolder).let { first ->
            val withKey = first or composerIface.e(keyRef)
            val withSizeMod = withKey or composerIface.e(sizeModifier)
            withSizeMod
        }

        var anything = composerIface.B()
        val recompositionSettle = Composer.cON.C
        // A new AnimatedSizeLambda is built when any of the three checks is true or when B()
        // returns the marker; otherwise the returned object is reused.
        if (required || anything === recompositionSettle) {
            anything = AnimatedSizeLambda(stateHolder, keyRef, sizeModifier, 0)
                .also { composerIface.w(it) }
        }

        unnamed.EffectHelper(anything as Function1<Unit, Unit>, composerIface)
        // The scope must be an AnimatedVisibilityScopeImpl, because any other implementation makes
        // this cast throw ClassCastException.
        sizeModifier.lanes.put(keyRef, (component as AnimatedVisibilityScopeImpl).C)

        var anything1 = composerIface.B()
        // Unlike the size lambda, this object is not rebuilt when state, key or sizeModifier
        // change.
        if (anything1 === recompositionSettle) {
            anything1 = ForwardingBinder(component)
                .also { composerIface.w(it) }
        }

        // Flags of 0 are passed on to content.
        content.invoke(
            anything1 as ForwardingBinder,
            keyRef,
            composerIface,
            0
        )
    }
}
