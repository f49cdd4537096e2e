package unnamed

/**
 * Callbacks for one map point and for a list of points.
 */
interface OrderListener {
    fun onPoint(
        point: MapPoint,
        lat: GeoPoint,
        callback: ActionDispatcher4,
    )

    fun onItems(
        items: List<GeoPoint>,
        handler: LambdaWrapper2,
    )
}
