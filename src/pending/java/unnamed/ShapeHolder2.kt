/*
 * An open holder that keeps a map view controller and creates its own scope per instance from
 * MiscUtils2.createDefaultScope(). Its nested sealed Shape describes either a single point or a
 * set of bounding points.
 */
package unnamed

open class ShapeHolder2(
    val config: MapViewController,
) {

    val scope: VX = MiscUtils2.createDefaultScope()

    sealed interface Shape {

        class PointShape(
            val point: GeoPoint,
        ) : Shape {
            override fun equals(other: Any?): Boolean =
                this === other || (other is PointShape && point == other.point)

            override fun hashCode(): Int = point.hashCode()

            override fun toString(): String = "Point(point=$point)"
        }

        // Two bounds are equal when their lists hold equal elements in the same order.
        class BoundsShape(
            val points: ArrayList<*>,
        ) : Shape {
            override fun equals(other: Any?): Boolean =
                this === other || (other is BoundsShape && points == other.points)

            override fun hashCode(): Int = points.hashCode()

            override fun toString(): String = "Bounds(points=$points)"
        }
    }
}
