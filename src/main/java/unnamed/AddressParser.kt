/*
 * Reads a comma-separated value from DeeplinkParams under key s and turns it into a
 * Place.GeoPoint. The first two parts must parse as latitude and longitude, and the next up to six
 * parts fill the city and address fields by position. The part count decides whether an address is
 * attached and which Direction is used.
 */
package unnamed

object AddressParser {

    @JvmStatic
    fun parseAddress(w: DeeplinkParams, s: String): Place.GeoPoint? {
        val value = w.getString(s) ?: return null

        val res =
            Regex(",").split(value, 0)
        // Trailing empty parts are dropped
        val strings = run {
            if (res.isNotEmpty()) {
                val ob = res.listIterator(res.size)
                while (ob.hasPrevious()) {
                    if (ob.previous().isNotEmpty()) {
                        return@run res.take(ob.nextIndex() + 1)
                    }
                }
            }
            emptyList()
        }.toTypedArray()


        if (strings.size < 2) {
            return null
        }
        var position: GeoPoint? = null
        var stringCity: String? = null
        var stringStreet: String? = null
        var stringClient: String? = null
        var stringError: String? = null
        var stringSend: String? = null
        var stringDetail: String? = null
        // Parts beyond the eighth are ignored.
        val count = minOf(8, strings.size)
        var index = 0
        while (index < count) {
            when (index) {
                // Latitude and longitude are read together, so index 1 is skipped
                0, 1 -> {
                    try {
                        val latitude = strings[0].toDouble()
                        val longitude = strings[1].toDouble()
                        position = GeoPoint(latitude, longitude)
                        index++
                    } catch (e: NumberFormatException) {
                        return null
                    }
                }

                2 -> {
                    stringCity =  strings[2]
                }

                3 -> stringStreet = strings.get(3)
                4 -> stringClient = strings.get(4)
                5 -> stringError = strings.get(5)
                6 -> stringSend = strings.get(6)
                7 -> stringDetail = strings.get(7)

                else -> {}
            }
            index++
        }
        val address = Address2(

            stringSend,
            stringError,
            stringStreet,
            stringClient,
            stringDetail,

            )
        // position is always set by this point, since index 0 either builds it or returns null.
        // With three or fewer parts no address is attached, and seven or more parts select
        // FULL_ADDRESS, so "1,2,City,Street" gets an address but POSITION.
        return Place.GeoPoint(
            if (strings.size <= 3) null else address,
            position!!,
            stringCity,
            direction = when {
                strings.size >= 7 -> Direction.FULL_ADDRESS
                else -> Direction.POSITION
            },
        )
    }
}
