/*
 * Performs a drag by running a DragBlock, built from the amount, this handler and the scope,
 * through withContext on the fixed context LPt4.Z.
 */
package unnamed

import androidx.compose.foundation.gestures.LPt4
import kotlinx.coroutines.withContext

internal class ScrollDragHandler2(
    painterProperty: TypedProvider<Float>
) : DragHandler {

    var floatState: TypedProvider<Float> = painterProperty
    val context: ScaleProvider = LPt4.Z
    override suspend fun drag(scope: DragScope, amount: Float) =
        withContext(context, DragBlock(amount, this@ScrollDragHandler2, scope))
}
