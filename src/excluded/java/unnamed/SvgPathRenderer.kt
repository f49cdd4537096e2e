/*
 * Replays a list of path nodes into a Path2 and approximates elliptical arcs with cubic Bezier
 * curves. render walks the nodes once and keeps three pieces of state in absolute coordinates: the
 * pen position, the start of the current subpath (restored when a PathNodeEnd closes it) and the
 * last control point, which smooth curves mirror about the pen. Arc nodes pass the pen, the end
 * point and the radii to drawArc, which emits one cubic for each quarter-pi or less of sweep.
 */
package unnamed

import unnamed.ListItem.*
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object SvgPathRenderer {
    fun render(list: List<ListItem>, p: Path2) {
        // The fill type is saved before rewind and written back afterwards, so the reset never
        // changes how the rebuilt path is filled.
        val start = p.fillType

        p.rewind()
        p.fillType = start

        // last is the previous node, and its relative or relativeControl flag decides whether
        // smooth curves mirror the stored control point. For the first node it is that node
        // itself, and for an empty list it is PathNodeEnd.
        var last = if (list.isEmpty()) PathNodeEnd else list[0]

        var currentX = 0.0f
        var currentY = 0.0f

        var closePathX = 0.0f
        var closePathY = 0.0f

        var ctrlPtx = 0.0f
        var ctrlPty = 0.0f

        for (node in list) {
            when (node) {
                is PathNodeEnd -> {
                    // Closing returns the pen and the stored control point to the subpath start,
                    // so the next relative node is measured from there.
                    p.close()
                    currentX = closePathX
                    ctrlPtx = closePathX
                    currentY = closePathY
                    ctrlPty = closePathY
                }
                is MoveNode -> {
                    // A relative move adds to the pen and also starts a new subpath, so a later
                    // close returns to this point.
                    currentX += node.x
                    currentY += node.y
                    p.relativeMoveTo(node.x, node.y)
                    closePathX = currentX
                    closePathY = currentY
                }
                is LineNode -> {
                    // This node moves the pen to an absolute point without drawing and starts a
                    // new subpath there.
                    currentX = node.x
                    currentY = node.y
                    p.moveTo(currentX, currentY)
                    closePathX = currentX 
                    closePathY = currentY 
                }
                is HorizontalLineNode -> {
                    p.relativeLineTo(node.x, 0f)
                    currentX += node.x
                }
                is HorizontalLineToNode -> {
                    p.lineTo(node.x, currentY)
                    currentX = node.x
                }
                is RelativeVerticalLineNode -> {
                    p.relativeLineTo(0f, node.y)
                    currentY += node.y
                }
                is VerticalLineNode -> {
                    // Here node.x carries the target y, and the x stays at the pen.
                    p.lineTo(currentX, node.x)
                    currentY = node.x
                }
                is QuadNode -> {
                    p.relativeLineTo(node.x, node.y)
                    currentX += node.x
                    currentY += node.y 
                }
                is CurveNode -> {
                    p.cubicTo(node.x, node.y, node.x1, node.y1, node.x2, node.y2)
                    // The second control point is kept so that a following smooth curve can mirror
                    // it.
                    ctrlPtx = node.x1
                    ctrlPty = node.y1
                    currentX = node.x2
                    currentY = node.y2
                }
                is CloseNode -> {
                    p.lineTo(node.x, node.y)
                    currentX = node.x
                    currentY = node.y
                }
                is RelQuadNode -> {
                    p.relativeCubicTo(node.x, node.y, node.x1, node.y1, node.x2, node.y2)
                    // The stored control point is made absolute from the pen before the pen
                    // advances. Swapping these lines would measure it from the new end point
                    // instead.
                    ctrlPtx = (currentX + node.x1)
                    ctrlPty = (currentY + node.y1)
                    currentX += node.x2
                    currentY += node.y2
                }
                is RelCubicNode -> {
                    // This is a relative quadratic: (x, y) is the control offset and (x1, y1) the
                    // end offset, both taken from the pen before this node.
                    p.relativeQuadraticTo(node.x, node.y, node.x1, node.y1)
                    ctrlPtx = currentX + node.x
                    ctrlPty = currentY + node.y

                    currentX += node.x1
                    currentY += node.y1
                }
                is RelHorizontalNode -> {
                    // When the previous node's relative flag is set, the first control offset
                    // mirrors the stored control point about the pen. Otherwise it is zero, so the
                    // control sits on the pen. Example: pen (10, 10) and stored control (8, 6)
                    // give offset (2, 4), an absolute control of (12, 14).
                    p.relativeCubicTo(
                        if (last.relative) currentX - ctrlPtx else 0f, // ctrl 1 x
                        if (last.relative) currentY - ctrlPty else 0f, // ctrl 1 y
                        node.x, // ctrl 2 x
                        node.y, // ctrl 2 y
                        node.x1, // end x coord
                        node.y1   // end y coord
                    )
                    ctrlPtx = currentX + node.x // needed to reflect the next curve
                    ctrlPty = currentY + node.y
                    currentX += node.x1
                    currentY += node.y1
                }
                is RelVerticalNode -> {
                    // This is the same mirroring in absolute form, 2 * pen - control, so pen (10,
                    // 10) and control (8, 6) again give (12, 14). Without the flag, the first
                    // control is the pen itself.
                    p.cubicTo(
                        if (last.relative) currentX * 2 - ctrlPtx  else currentX,
                        if (last.relative) currentY * 2 - ctrlPty  else currentY,
                        node.x,
                        node.y,
                        node.x1,
                        node.y1
                    )

                    ctrlPtx = node.x
                    ctrlPty = node.y

                    currentX = node.x1
                    currentY = node.y1
                }
                is SmoothCubicNode -> {
                    p.quadraticTo(
                        node.x,
                        node.y,
                        node.x1,
                        node.y1
                    )
                    ctrlPtx = node.x
                    ctrlPty = node.y

                    currentX = node.x1
                    currentY = node.y1
                }

                is RelSmoothCubicNode -> {
                    // This mirroring is gated on relativeControl rather than relative. The control
                    // is kept relative here and made absolute below, before the pen moves.
                    val controlX = if (last.relativeControl) currentX - ctrlPtx else 0f // ctrl x
                    val controlY = if (last.relativeControl) currentY - ctrlPty else 0f // ctrl y
                    p.relativeQuadraticTo(
                        controlX,
                        controlY,
                        node.x, // end x coord
                        node.y   // end y coord
                    )

                    ctrlPtx = currentX + controlX // needed to reflect the next curve
                    ctrlPty = currentY + controlY
                    currentX += node.x
                    currentY += node.y

                }
                is SmoothQuadNode -> {
                    // The mirrored control becomes the stored control, so a chain of these nodes
                    // keeps mirroring from one to the next.
                    val controlX = if (last.relativeControl) currentX * 2 - ctrlPtx else currentX
                    val controlY = if (last.relativeControl) currentY * 2 - ctrlPty else currentY
                    ctrlPtx = controlX
                    ctrlPty = controlY
                    currentX = node.x
                    currentY = node.y
                    p.quadraticTo(
                        controlX,
                        controlY,
                        node.x,
                        node.y
                    )
                }

                is RelArcNode -> {
                    // The control fields briefly hold the absolute arc end (pen plus offset),
                    // which drawArc needs. They keep that value afterwards, so a smooth curve
                    // after an arc mirrors the end onto itself and its control sits on the pen.
                    ctrlPtx = currentX + node.endX
                    ctrlPty = currentY + node.endY
                    // node.x and node.y are the radii, node.x1 is the x-axis rotation in degrees,
                    // node.y1 is the large-arc flag and positiveArc is the sweep flag.
                    drawArc(
                        p,
                        currentX.toDouble(),
                        currentY.toDouble(),
                        ctrlPtx.toDouble(),
                        ctrlPty.toDouble(),
                        node.x.toDouble(),
                        node.y.toDouble(),
                        node.x1.toDouble(),
                        node.y1,
                        node.positiveArc
                    )
                    currentX = ctrlPtx
                    currentY = ctrlPty
                }
                is ArcEndNode -> {
                    drawArc(
                        p,
                        currentX.toDouble(),
                        currentY.toDouble(),
                        node.endX.toDouble(),
                        node.endY.toDouble(),
                        node.x.toDouble(),
                        node.y.toDouble(),
                        node.x1.toDouble(),
                        node.y1,
                        node.positiveArc
                    )
                    ctrlPtx = node.endX
                    ctrlPty = node.endY
                    currentX = node.endX
                    currentY = node.endY
                }

            }
            // last is updated after every node so that the next smooth curve sees this node's
            // flags.
            last = node
        }
    }

    // Approximates an elliptical arc with cubic Bezier segments
    fun drawArc(
        p: Path2,
        x0: Double,
        y0: Double,
        x1: Double,
        y1: Double,
        rx: Double,
        ry: Double,
        xAxisRotation: Double,
        largeArc: Boolean,
        sweep: Boolean,
    ) {
        // This converts degrees to radians; for example, 90 becomes pi / 2.
        val xAxisRotRad = xAxisRotation / 180 * PI

        val xAxisRotCos = cos(xAxisRotRad)
        val xAxisRotSin = sin(xAxisRotRad)

        // Map both end points onto the unit circle of the rotated ellipse
        val x0p = (y0 * xAxisRotSin + x0 * xAxisRotCos) / rx
        val y0p = (y0 * xAxisRotCos + -x0 * xAxisRotSin) / ry
        val x1p = (y1 * xAxisRotSin + x1 * xAxisRotCos) / rx
        val y1p = (y1 * xAxisRotCos + -x1 * xAxisRotSin) / ry

        val dx = x0p - x1p
        val dy = y0p - y1p
        val midX = (x0p + x1p) / 2
        val midY = (y0p + y1p) / 2

        val distSq = dy * dy + dx * dx
        // Coincident end points draw nothing, and returning here also avoids dividing by zero in
        // disc.
        if (distSq == 0.0) {
            return
        }

        // disc is the squared distance from the chord midpoint to the centre, divided by the
        // squared chord length. It is negative exactly when the chord is longer than the unit
        // diameter, 2. Example: end points (1, 0) and (-1, 0) give distSq 4 and disc 0, which puts
        // the centre at the midpoint.
        val disc = 1.0 / distSq - 0.25
        if (disc < 0.0) {
            // Radii too small to span the end points: scale them up and retry
            val scale = (sqrt(distSq) / 1.99999).toFloat()
            drawArc(p, x0, y0, x1, y1, rx * scale, ry * scale, xAxisRotation, largeArc, sweep)
            return
        }

        val root = sqrt(disc)
        // (dx, dy) scaled by root and turned a quarter turn is the offset from the midpoint to the
        // centre. The largeArc == sweep test chooses which of the two possible centres is used.
        val rootDx = dx * root
        val rootDy = root * dy
        val centerX: Double
        val centerY: Double
        if (largeArc == sweep) {
            centerX = midX - rootDy
            centerY = midY + rootDx
        } else {
            centerX = midX + rootDy
            centerY = midY - rootDx
        }

        var startAngle = atan2(y0p - centerY, x0p - centerX)
        var sweepAngle = atan2(y1p - centerY, x1p - centerX) - startAngle
        // If the raw angle runs against the requested direction, it is wrapped by a full turn.
        // Example: start 0 and end -pi/2 with sweep true give sweepAngle 3pi/2.
        if (sweep != (sweepAngle >= 0.0)) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 2 * PI
            } else {
                sweepAngle += 2 * PI
            }
        }

        // Center in path coordinates
        val scaledX = centerX * rx
        val scaledY = centerY * ry
        // Scaling by the radii and then rotating by +rotation undoes the mapping applied to the
        // end points.
        val cx = scaledX * xAxisRotCos - scaledY * xAxisRotSin
        val cy = scaledY * xAxisRotCos + scaledX * xAxisRotSin

        // Each segment spans at most pi/4, so a sweep of 3pi/2 gives 6 cubics of pi/4 each.
        val numberOfCurves = ceil(abs(sweepAngle * 4 / PI)).toInt()

        val startCos = cos(startAngle)
        val startSin = sin(startAngle)
        val negRxCos = -rx * xAxisRotCos
        val rySin = ry * xAxisRotSin
        val negRxSin = -rx * xAxisRotSin
        val ryCos = ry * xAxisRotCos
        val deltaT = sweepAngle / numberOfCurves

        // Tangent of the ellipse at the segment start
        var derivX = negRxCos * startSin - rySin * startCos
        var derivY = startCos * ryCos + startSin * negRxSin
        var startX = x0
        var startY = y0

        for (i in 0 until numberOfCurves) {
            val endAngle = startAngle + deltaT
            val endSin = sin(endAngle)
            val endCos = cos(endAngle)
            val endX = rx * xAxisRotCos * endCos + cx - rySin * endSin
            val endY = ryCos * endSin + (rx * xAxisRotSin * endCos + cy)
            // This is the derivative at endAngle. It shapes this segment's second control point
            // and becomes the next segment's start tangent.
            val endDerivX = negRxCos * endSin - rySin * endCos
            val endDerivY = endCos * ryCos + endSin * negRxSin
            val step = endAngle - startAngle
            // For a step of pi/4, tanHalf is about 0.414 and alpha about 0.265, so each control
            // point lies 0.265 times the derivative away from its end point.
            val tanHalf = tan(step / 2)
            // Distance of the control points along the tangents
            val alpha = (sqrt(3.0 * tanHalf * tanHalf + 4) - 1) * sin(step) / 3

            p.cubicTo(
                (derivX * alpha + startX).toFloat(),
                (derivY * alpha + startY).toFloat(),

                (endX - alpha * endDerivX).toFloat(),
                (endY - alpha * endDerivY).toFloat(),

                endX.toFloat(),
                endY.toFloat()
            )

            // The end point, angle and tangent carry over, so consecutive segments join with
            // matching tangents.
            startX = endX
            startY = endY
            startAngle = endAngle
            derivY = endDerivY
            derivX = endDerivX
        }
    }
}
