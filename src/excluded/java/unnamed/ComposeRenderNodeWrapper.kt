/*
 * Exposes a RenderNode's transform through MatrixProvider by filling the caller's Matrix.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.RenderNode

internal class ComposeRenderNodeWrapper : MatrixProvider {
    val renderNode: RenderNode = RenderNode("Compose")

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }
}
