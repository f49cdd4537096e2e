/*
 * Composable body that emits one box layout node and, inside it, a scrim followed by the sheet
 * surface. The node is created or reused, its measure policy, locals, key hash and modifier are
 * set, and then the children are composed before the node is closed. Most constructor values are
 * passed straight through to sheetSurface.
 */
package unnamed

import androidx.compose.foundation.layout.COM4
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class SheetContent2(
    private val color: Color,
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState,
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val onOffsetChanged: (Float) -> Unit,
    private val modifier: Modifier, private val elevation: Dp,
    private val shape: OutlineShape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tonalElevation: Dp,
    private val scrimContent: @Composable () -> Unit,
    private val windowInsets: @Composable () -> WindowInsets,
    private val content: ComposableContent
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change bits are 0x2 and the composer allows skipping, the group is skipped and
        // nothing is recomposed.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The modifier is built before the node starts because it must be materialized against
            // the current composer.
            val boxModifier = COM4.Z.composed(ActionHolder.ACTION, WindowInsetsProvider(3))
                .semantics(false, FindTextLambda.CLOSE)
            val measurePolicy = boxMeasurePolicy(MotionSpec.Info.INSTANCE, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = UiNode.KeyHolder.CONSTRUCTOR
            // The applier is checked before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Emit the box layout node, creating it only while inserting
            composer.startReusableNode()
            // A new node is created only during insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            updateNode(UiNode.KeyHolder.SET_MEASURE_POLICY, composer, measurePolicy)
            updateNode(UiNode.KeyHolder.SET_LOCAL_MAP, composer, localMap)
            val setKeyHash = UiNode.KeyHolder.SET_KEY_HASH
            // The key hash is stored only on insertion or when the remembered value differs, which
            // avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                storeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            updateNode(UiNode.KeyHolder.SET_MODIFIER, composer, materialized)
            // The scrim is shown whenever the draggable state's current value is anything other
            // than Hidden.
            val visible = sheetState.anchoredDraggableState.currentValue != SheetValue.Hidden
            sheetScrim(color, onDismiss, visible, composer, 0)
            // The surface is emitted after the scrim inside the same box.
            sheetSurface(offsetAnim, scope, onDismiss, onOffsetChanged, modifier, sheetState, elevation, shape,
                containerColor, contentColor, tonalElevation, scrimContent, windowInsets, content, composer, 70, 0)
            // Closes the node opened by startReusableNode, and the two calls must stay paired.
            composer.endNode()
        }
    }

}
