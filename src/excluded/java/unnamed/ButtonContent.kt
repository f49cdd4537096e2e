/*
 * A lambda over a Compose Composer and an integer flag that emits one layout node for a
 * button-like surface and composes the given content inside it. On the full path it widens the
 * modifier with a minimum size and derives a background from color, the current OverlayTint and
 * absoluteElevation. It then adds shape, border and elevation, followed by click handling with a
 * ripple indication. Finally it sets the measure policy, locals, key hash and modifier on the node
 * before invoking content. All inputs come from the constructor fields, so repeated calls use the
 * same configuration.
 */
package unnamed

import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.runtime.Composer

class ButtonContent(
    @JvmField val absoluteElevation: Float,
    @JvmField val elevation: Float,
    @JvmField val color: Long,
    @JvmField val border: BorderSpec?,
    @JvmField val content: ContentBlockLambda,
    @JvmField val onClick: () -> Unit,
    @JvmField val interactionSource: InteractionTracker?,
    @JvmField val shape: OutlineShape,
    @JvmField val modifier: androidx.compose.ui.Modifier,
    @JvmField val enabled: Boolean
) : LambdaBase(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The skip branch is taken only when the low two bits of the flag equal 2 and composer.m()
        // returns true; any other flag value composes in full.
        if (((p2 as Number).toInt() and 3) == 2 && composer.m()) {
            composer.q()
        } else {
            val minimumSize = MinimumInteractiveModifier.C
            val sizedModifier = modifier.g(minimumSize)
            val overlay = composer.p(OverlayLocals.CURRENT) as OverlayTint
            // The background depends on the overlay tint read from OverlayLocals.CURRENT as well
            // as color, so it tracks that local.
            val background = SurfaceStyling.backgroundFor(color, overlay, absoluteElevation, composer)
            val surfaceModifier = SurfaceStyling.surfaceModifier(sizedModifier, shape, background, border, elevation)
            val indication = Ripples.create(false, 0.0f, composer, 0, 7)
            val clickableModifier = androidx.compose.foundation.com9.Code(
                surfaceModifier, interactionSource, indication, enabled, null, onClick, 24
            )
            val measurePolicy = BoxPolicies.measurePolicy(AlignmentSet.Defaults.TOP_START, true)
            val keyHash = composer.x()
            val locals = composer.t()
            val materialized = androidx.compose.ui.lPt7.Z(composer, clickableModifier)
            val nodeFactory = NodeSetters.Ops.CONSTRUCTOR
            if (composer.n() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.l()
            if (composer.g()) {
                composer.f(nodeFactory)
            } else {
                composer.u()
            }
            NodeUpdater.set(NodeSetters.Ops.SET_MEASURE_POLICY, composer, measurePolicy)
            NodeUpdater.set(NodeSetters.Ops.SET_LOCALS, composer, locals)
            val setKeyHash = NodeSetters.Ops.SET_KEY_HASH
            // The key hash is pushed when composer.g() is true or composer.B() differs from the
            // hash read earlier, so an unchanged hash is not set again.
            if (composer.g() || composer.B() != keyHash) {
                Outlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(NodeSetters.Ops.SET_MODIFIER, composer, materialized)
            // Content is invoked only after all four node properties are set, and before
            // composer.D().
            content.invoke(composer, 0)
            composer.D()
        }
        return Unit
    }
}
