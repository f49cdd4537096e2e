/*
 * Builds a draw lambda that calls u1() and then draws painter in one of three ways. When visible
 * it draws plainly at offset. When bZ.Code(offset) is below cornerRadius it draws under a clip
 * inset by elevation. Otherwise it draws at rectTopLeft and rectSize with colorFilter.
 */
package unnamed

fun ShadowDrawLambda(
    visible: Boolean,
    painter: ex,
    offset: Long,
    cornerRadius: Float,
    elevation: Float,
    rectTopLeft: Long,
    rectSize: Long,
    colorFilter: lC2?,
): ZW.() -> Unit = {
    u1()

    if (visible) {
        Tf0.t0(this, painter, 0L, 0L, offset, null, 246)
    } else if (bZ.Code(offset) < cornerRadius) {
        val inset = elevation
        // right and bottom take elevation off the two values rt2 reads from Code(), so the clip is
        // inset on all four sides.
        val right = rt2.L(Code()) - elevation
        val bottom = rt2.Code(Code()) - elevation

        // draw under a clip inset by the elevation, restoring the canvas afterwards
        val drawContext = H0()
        val previousSize = drawContext.L()
        drawContext.C().B()
        try {
            drawContext.C.Z(inset, inset, right, bottom, 0)
            Tf0.t0(this, painter, 0L, 0L, offset, null, 246)
        } finally {
            // This sits in finally so it runs even if drawing throws.
            eu.Code(drawContext, previousSize)
        }
    } else {
        val sadowSize = bu.Z(offset, cornerRadius)
        // Only this branch passes colorFilter, rectTopLeft and rectSize; the other two pass null
        // and zeros in those places.
        Tf0.t0(this, painter, rectTopLeft, rectSize, sadowSize, colorFilter, 208)
    }
}
