/*
 * Pairs a map scale with a zoom factor behind one interface; each of the two singleton presets
 * returns its own constants and compares equal to any instance of its own type.
 */
package unnamed

interface ZoomLevel {
    fun getScale(): Double
    fun getZoom(): Float

    object Zoom16ToFit : ZoomLevel {

        const val SCALE = 100.0
        const val ZOOM = 16f

        override fun getScale(): Double {
            return SCALE
        }

        override fun getZoom(): Float {
            return ZOOM
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Zoom16ToFit
        }

        override fun hashCode(): Int {
            return 1861707574
        }

        /**
         * The text uses a lowercase "to", unlike the object name, so any string match must use
         * Zoom16toFit.
         */
        override fun toString(): String {
            return "Zoom16toFit"
        }
    }

    object Zoom17To17 : ZoomLevel {

        const val SCALE = 170.0
        const val ZOOM = 17.5f

        override fun getScale(): Double {
            return SCALE
        }

        override fun getZoom(): Float {
            return ZOOM
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Zoom17To17
        }

        override fun hashCode(): Int {
            return -1324495422
        }

        override fun toString(): String {
            return "Zoom17to17"
        }
    }

}
