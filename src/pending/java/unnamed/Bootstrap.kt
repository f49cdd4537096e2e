/*
 * Holds a zero constant, a draw lambda that calls MapDrawScope.drawAtOffset with a transparent
 * colour, and an eagerly computed flag.
 */
package unnamed

interface Bootstrap {

    object Constants {

        const val DEFAULT: Int = 0

        object DefaultStyleLambda : Function1<MapDrawScope, Unit> {

            override fun invoke(scope: MapDrawScope) {
                MapDrawScope.drawAtOffset(
                    0f,
                    126,
                    Color2.Transparent,
                    0L,
                    scope
                )
            }
        }
    }

    companion object {

        val begin = begin()

        /**
         * Always returns true; reading DEFAULT does not affect the result.
         */
        fun begin(): Boolean {
            val i = Constants.DEFAULT

            return true
        }
    }
}
