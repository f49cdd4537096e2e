/*
 * Builds a piecewise curve over increasing knot positions, where each span between two knots maps
 * a position to a 2D point either by straight-line interpolation or along a quarter ellipse
 * joining the two knot points. The constructor turns per-span type codes into modes and
 * precomputes a CurveSegment for each span; for elliptical spans it builds a table mapping
 * arc-length fraction to angle, so that equal steps in position cover roughly equal lengths of
 * arc. Each evaluate method finds the segment holding a position, calls computeAngle on arc
 * segments, then reads a point or tangent from that segment; outside the knot range the methods
 * extrapolate or clamp.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedCurve extends CurveInterpolator {
    /**
     * Knot positions, stored without copying; they must strictly increase, since each span's
     * invSpan divides by the gap between neighbouring knots.
     */
    public final double[] lengths;
    /**
     * One segment per pair of neighbouring knots, so lengths.length - 1 of them.
     */
    public final CurveSegment[] segments;

    /**
     * Needs one type per segment and one point per knot, each point with at least two coordinates;
     * with a single knot there are no segments and every evaluate method fails indexing
     * segments[0], and with no knots the array size is negative and construction throws.
     */
    public SegmentedCurve(int[] types, double[] lengths, double[][] points) {
        this.lengths = lengths;
        segments = new CurveSegment[lengths.length - 1];

        // segment modes: 1 and 2 start the arc in opposite directions (type 3 alternates them),
        // 3 is a straight line, 4 and 5 pick the direction from the sign of dz
        int prevType = 1;
        int segmentType = 1;

        for (int i = 0; i < segments.length; i++) {
            switch (types[i]) {
                case 0:
                    segmentType = 3;
                    break;

                case 1:
                    prevType = 1;
                    segmentType = prevType;
                    break;

                case 2:
                    prevType = 2;
                    segmentType = prevType;
                    break;

                // prevType changes only on codes 1, 2 and 3, so codes 0, 4 and 5 do not disturb
                // the alternation; types [1, 0, 3] give modes 1, 3, 2.
                case 3:
                    prevType = prevType == 1 ? 2 : 1;
                    segmentType = prevType;
                    break;

                case 4:
                    segmentType = 4;
                    break;

                case 5:
                    segmentType = 5;
                    break;

                default:
                    // other types keep the previous mode
                    break;
            }

            // Segment i runs from knot i to knot i + 1; the knot position acts as x and the two
            // point coordinates as y and z.
            double startX = lengths[i];
            double endX = lengths[i + 1];
            double startY = points[i][0];
            double startZ = points[i][1];
            double endY = points[i + 1][0];
            double endZ = points[i + 1][1];

            CurveSegment seg = segments[i] = new CurveSegment();
            seg.linear = false;
            double dy = endY - startY;
            double dz = endZ - startZ;
            // Mode 1 always reverses, modes 2 and 3 never do, mode 4 reverses when the z change is
            // positive and mode 5 when it is negative.
            switch (segmentType) {
                case 1:
                    seg.reversed = true;
                    break;
                case 4:
                    seg.reversed = dz > 0;
                    break;
                case 5:
                    seg.reversed = dz < 0;
                    break;
                default:
                    seg.reversed = false;
                    break;
            }
            seg.startX = startX;
            seg.endX = endX;
            seg.invSpan = 1.0 / (endX - startX);

            if (segmentType == 3) {
                seg.linear = true;
            }

            // A y or z change under 0.001 falls back to a line even in an arc mode, which keeps
            // both ellipse radii away from zero so the tangent length that getDx and getDy divide
            // by cannot vanish.
            if (seg.linear || Math.abs(dy) < 0.001 || Math.abs(dz) < 0.001) {
                seg.linear = true;
                // In a linear segment startY and controlY hold the y endpoints and endStartY and
                // endEndY the z endpoints, read by interpolateStart and interpolateEnd.
                seg.startY = startY;
                seg.endStartY = startZ;
                seg.controlY = endY;
                seg.endEndY = endZ;
                // arcLength here is the chord length and scale its rate per unit of position;
                // startDx and startDy are the constant y and z slopes, e.g. y going from 0 to 4
                // over a span of 2 gives a slope of 2.
                seg.arcLength = Math.hypot(dz, dy);
                seg.scale = seg.arcLength * seg.invSpan;
                seg.startDx = dy / (endX - startX);
                seg.startDy = dz / (endX - startX);
            } else {
                seg.angleSamples = new double[101];
                // angleTable is one static scratch array shared by every segment; each arc segment
                // overwrites it, and only construction reads it, since evaluation uses the
                // per-segment angleSamples.
                final double[] angleTable = CurveSegment.angleTable;
                // dxScaled and dyScaled are the signed ellipse radii and startDx and startDy the
                // centre; unreversed, angle 0 lands on (startY, startZ) and angle π/2 on (endY,
                // endZ), and reversing swaps which end each angle reaches.
                seg.dxScaled = (seg.reversed ? -1 : 1) * dy;
                seg.dyScaled = (seg.reversed ? 1 : -1) * dz;
                seg.startDx = seg.reversed ? endY : startY;
                seg.startDy = seg.reversed ? startZ : endZ;
                // estimate the length of the quarter ellipse by sampling it every degree
                double rawDzInv = (startZ - endZ);
                double lengthSum = 0;
                double prevX = 0, prevY = 0;
                // angleTable[j] becomes the cumulative chord length up to j degrees; entry 0 is
                // never written and stays 0.
                for (int j = 0; j < angleTable.length; j++) {
                    double t = Math.toRadians(j * 90.0 / 90);
                    double sin = Math.sin(t);
                    double cos = Math.cos(t);
                    double x = sin * dy;
                    double y = cos * rawDzInv;
                    if (j > 0) {
                        lengthSum += Math.hypot(x - prevX, y - prevY);
                        angleTable[j] = lengthSum;
                    }
                    prevY = y;
                    prevX = x;
                }
                // normalize so that the total length is 1
                seg.arcLength = lengthSum;
                for (int i2 = 0; i2 < angleTable.length; i2++) {
                    angleTable[i2] /= lengthSum;
                }
                // angleSamples inverts the table: entry k is the angle fraction in [0, 1] at which
                // the arc has covered k/100 of its length.
                for (int i2 = 0; i2 < seg.angleSamples.length; i2++) {
                    double t = (double) i2 / (seg.angleSamples.length - 1);
                    int index = Arrays.binarySearch(angleTable, t);
                    // An exact hit gives index/90 directly; t = 1 matches the last entry, which
                    // normalisation made 1, giving an angle fraction of 1.
                    if (index >= 0) {
                        seg.angleSamples[i2] = (double) index / 90;
                    } else if (index == -1) {
                        seg.angleSamples[i2] = 0;
                    } else {
                        // Otherwise t lies between entries prev and prev + 1, and the angle is
                        // interpolated linearly in degrees, then divided by 90; e.g. t halfway
                        // from entry 10 to entry 11 gives 10.5 / 90.
                        int prev = -index - 2;
                        double prevLength = angleTable[prev];
                        double nextLength = angleTable[prev + 1];
                        double prevAngle = t - prevLength;
                        double angleDiff = nextLength - prevLength;
                        seg.angleSamples[i2] = (prev + prevAngle / angleDiff) / 90;
                    }
                }
                // Arc length per unit of position, the speed that getDx and getDy give the
                // tangent.
                seg.scale = seg.arcLength * seg.invSpan;
            }
        }
    }

    @Override
    public final double[] getLengths() {
        return lengths;
    }

    @Override
    public final double evaluate(double t) {
        // Before the first knot, dt is negative and the y value at the start is extended along the
        // start slope or the arc's start tangent.
        if (t < segments[0].startX) {
            double dt = t - segments[0].startX;
            if (segments[0].linear) {
                double y = segments[0].interpolateStart(segments[0].startX);
                return y + dt * segments[0].startDx;
            }
            segments[0].computeAngle(segments[0].startX);
            double x = segments[0].getX();
            return x + dt * segments[0].getDx();
        } else if (t > segments[segments.length - 1].endX) {
            // Past the last knot, t becomes the distance beyond endX.
            t -= segments[segments.length - 1].endX;
            double y = segments[segments.length - 1].interpolateStart(
                    segments[segments.length - 1].endX);
            return y + t * segments[segments.length - 1].startDx;
        } else {
            // Segments are scanned in order and the first with t <= endX wins, so a shared knot
            // belongs to the earlier segment.
            for (int i = 0; i < segments.length; i++) {
                if (t <= segments[i].endX) {
                    if (segments[i].linear) {
                        return segments[i].interpolateStart(t);
                    }
                    segments[i].computeAngle(t);
                    return segments[i].getX();
                }
            }
        }
        // Reached only when no comparison holds, as for a NaN t.
        return Double.NaN;
    }

    @Override
    public final void evaluateInto(double t, double[] pos) {
        // Writes the y and z slopes rather than a point; t is clamped into the knot range first,
        // so outside it the end slopes are reused, and a NaN t matches no segment and leaves pos
        // unchanged.
        if (t < segments[0].startX) {
            t = segments[0].startX;
        } else if (t > segments[segments.length - 1].endX) {
            t = segments[segments.length - 1].endX;
        }
        for (int i = 0; i < segments.length; i++) {
            if (t <= segments[i].endX) {
                if (segments[i].linear) {
                    // A linear segment's slope is constant, so the position within it does not
                    // matter.
                    pos[0] = segments[i].startDx;
                    pos[1] = segments[i].startDy;
                    return;
                }
                segments[i].computeAngle(t);
                pos[0] = segments[i].getDx();
                pos[1] = segments[i].getDy();
                return;
            }
        }
    }

    @Override
    public final void evaluateFloatInto(double t, float[] pos) {
        // Produces the same point as evaluateDoubleInto narrowed to float, except past the last
        // knot on an arc segment.
        if (t < segments[0].startX) {
            double dt = t - segments[0].startX;
            if (segments[0].linear) {
                double y = segments[0].interpolateStart(segments[0].startX);
                pos[0] = (float) (y + dt * segments[0].startDx);
                y = segments[0].interpolateEnd(segments[0].startX);
                pos[1] = (float) (y + dt * segments[0].startDy);
            } else {
                segments[0].computeAngle(segments[0].startX);
                double x = segments[0].getX();
                pos[0] = (float) (x + dt * segments[0].getDx());
                double y = segments[0].getY();
                pos[1] = (float) (y + dt * segments[0].getDy());
            }
        } else if (t > segments[segments.length - 1].endX) {
            double endX = segments[segments.length - 1].endX;
            double dt = t - endX;
            if (segments[segments.length - 1].linear) {
                double y = segments[segments.length - 1].interpolateStart(endX);
                pos[0] = (float) (y + dt * segments[segments.length - 1].startDx);
                y = segments[segments.length - 1].interpolateEnd(endX);
                pos[1] = (float) (y + dt * segments[segments.length - 1].startDy);
            } else {
                // computeAngle clamps a position past endX to the arc's end, so the end point is
                // held here rather than extrapolated.
                segments[segments.length - 1].computeAngle(t);
                pos[0] = (float) segments[segments.length - 1].getX();
                pos[1] = (float) segments[segments.length - 1].getY();
            }
        } else {
            for (int i = 0; i < segments.length; i++) {
                if (t <= segments[i].endX) {
                    if (segments[i].linear) {
                        pos[0] = (float) segments[i].interpolateStart(t);
                        pos[1] = (float) segments[i].interpolateEnd(t);
                        return;
                    }
                    segments[i].computeAngle(t);
                    pos[0] = (float) segments[i].getX();
                    pos[1] = (float) segments[i].getY();
                    return;
                }
            }
        }
    }

    @Override
    public final void evaluateDoubleInto(double t, double[] pos) {
        if (t < segments[0].startX) {
            double dt = t - segments[0].startX;
            if (segments[0].linear) {
                double y = segments[0].interpolateStart(segments[0].startX);
                pos[0] = y + dt * segments[0].startDx;
                y = segments[0].interpolateEnd(segments[0].startX);
                pos[1] = y + dt * segments[0].startDy;
            } else {
                segments[0].computeAngle(segments[0].startX);
                double x = segments[0].getX();
                pos[0] = x + dt * segments[0].getDx();
                double y = segments[0].getY();
                pos[1] = y + dt * segments[0].getDy();
            }
        } else if (t > segments[segments.length - 1].endX) {
            double endX = segments[segments.length - 1].endX;
            double dt = t - endX;
            if (segments[segments.length - 1].linear) {
                double y = segments[segments.length - 1].interpolateStart(endX);
                pos[0] = y + dt * segments[segments.length - 1].startDx;
                y = segments[segments.length - 1].interpolateEnd(endX);
                pos[1] = y + dt * segments[segments.length - 1].startDy;
            } else {
                // Past the end, the arc's end point is extended along its end tangent, scaled by
                // dt.
                segments[segments.length - 1].computeAngle(t);
                double x = segments[segments.length - 1].getX();
                pos[0] = x + dt * segments[segments.length - 1].getDx();
                double y = segments[segments.length - 1].getY();
                pos[1] = y + dt * segments[segments.length - 1].getDy();
            }
        } else {
            for (int i = 0; i < segments.length; i++) {
                if (t <= segments[i].endX) {
                    if (segments[i].linear) {
                        pos[0] = segments[i].interpolateStart(t);
                        pos[1] = segments[i].interpolateEnd(t);
                        return;
                    }
                    segments[i].computeAngle(t);
                    pos[0] = segments[i].getX();
                    pos[1] = segments[i].getY();
                    return;
                }
            }
        }
    }

    /**
     * Precomputed state for one span; computeAngle stores sinAngle and cosAngle, which getX, getY,
     * getDx and getDy then read, so each arc evaluation must call computeAngle first, and a
     * segment holds only its latest angle.
     */
    public static final class CurveSegment {
        /**
         * 91 entries, one per whole degree from 0 to 90.
         */
        public static final double[] angleTable = new double[91];

        public double scale;
        public double startX;
        public double endX;
        public double invSpan;
        public boolean linear;
        public boolean reversed;
        public double startY;
        public double controlY;
        public double endStartY;
        public double endEndY;
        /**
         * 101 angle fractions at arc-length steps of 0.01, filled only for arc segments.
         */
        public double[] angleSamples;
        public double dxScaled, dyScaled;
        /**
         * Constant slopes in a linear segment, the ellipse centre in an arc segment.
         */
        public double startDx, startDy;
        public double cosAngle, sinAngle;
        public double arcLength;

        /**
         * Arc z coordinate: the centre plus dyScaled times the cosine of the last computed angle.
         */
        public final double getY() {
            return dyScaled * cosAngle + startDy;
        }

        /**
         * Ellipse tangent at the stored angle, rescaled to length scale; the sign flips when
         * reversed, because the angle then falls as position rises.
         */
        public final double getDx() {
            double dx = dxScaled * cosAngle, dy = -dyScaled * sinAngle;
            double s = scale / Math.hypot(dx, dy);
            return (reversed ? -dx : dx) * s;
        }

        public final double getDy() {
            double dx = dxScaled * cosAngle, dy = -dyScaled * sinAngle;
            double s = scale / Math.hypot(dx, dy);
            return (reversed ? -dy : dy) * s;
        }

        public final double getX() {
            return dxScaled * sinAngle + startDx;
        }

        public final double interpolateEnd(double position) {
            double x = (position - startX) * invSpan;
            return endStartY + (endEndY - endStartY) * x;
        }

        /**
         * Linear y from the position's fraction u of the span; u outside 0 to 1 extrapolates, e.g.
         * a quarter of the way gives startY + 0.25 * (controlY - startY).
         */
        public final double interpolateStart(double position) {
            double x = (position - startX) * invSpan;
            return startY + (controlY - startY) * x;
        }

        /**
         * u is the fraction of the span from the start, or from the end when reversed, clamped to
         * [0, 1]; inside, it is scaled to 0..100 and interpolated between neighbouring
         * angleSamples, e.g. u = 0.255 gives about 25.5 and mixes entries 25 and 26 about equally,
         * and the result is a fraction of π/2; u below 1 keeps x0 + 1 within the array.
         */
        public final void computeAngle(double position) {
            double x = (reversed ? endX - position : position - startX) * invSpan;
            double angleX;
            if (x <= 0) angleX = 0;
            else if (x >= 1) angleX = 1;
            else {
                x *= (angleSamples.length - 1);
                int x0 = (int) x;
                double startAngle = angleSamples[x0];
                double endAngle = angleSamples[x0 + 1];
                angleX = startAngle + (x - x0) * (endAngle - startAngle);
            }

            double angle = Math.PI * 0.5 * angleX;
            sinAngle = Math.sin(angle);
            cosAngle = Math.cos(angle);
        }
    }
}
