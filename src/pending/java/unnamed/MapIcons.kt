/*
 * Defines map marker icons, each built by MapMarkerIcon.from from a drawable, a float and 2. The
 * five small icons are also gathered lazily into one set.
 */
package unnamed

@Suppress("unused")
object MapIcons {
    val smallIconFirst = MapMarkerIcon.from(R.drawable.ic_pointer_11dp, 0.3333333f, 2)
    val smallIconSecond = MapMarkerIcon.from(R.drawable.ic_pointer_12dp, 0.3333333f, 2)
    val smallIconThird = MapMarkerIcon.from(R.drawable.ic_pointer_16dp, 0.3333333f, 2)
    val smallIconFourth = MapMarkerIcon.from(R.drawable.ic_pointer_5dp, 0.3333333f, 2)
    val smallIconFifth = MapMarkerIcon.from(R.drawable.ic_pointer_3dp, 0.3333333f, 2)

    /**
     * The set is built on the first read of value from the five small icon fields. If any two of
     * those icons compare equal, it holds fewer than five.
     */
    val iconSetTransformed: Lazy<Set<MapMarkerIcon>> = lazyUnsafe {
        setOf(
            smallIconFirst,
            smallIconSecond,
            smallIconThird,
            smallIconFourth,
            smallIconFifth
        )
    }

    val largeIcon = MapMarkerIcon.from(R.drawable.ic_map_pickup_31dp, 0.9354839f, 2)

    val mediumIconB = MapMarkerIcon.from(R.drawable.ic_map_pickup_5dp, 0.3333333f, 2)
    val mediumIconC = MapMarkerIcon.from(R.drawable.ic_map_pickup_4dp, 0.3333333f, 2)
}
