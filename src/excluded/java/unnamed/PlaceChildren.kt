/*
 * Places five item groups through a Placer, each group at one fixed position: leading items at (0,
 * topPadding), trailing items at the origin, top items at height minus bottomPadding, bottom items
 * at height minus bottomGap, and overlay items shifted right by sideInsets' width.
 */
package unnamed

class PlaceChildren(
    val leadingItems: ArrayList<MeasuredItem>,
    val trailingItems: ArrayList<MeasuredItem>,
    val topItems: ArrayList<MeasuredItem>,
    val bottomItems: ArrayList<MeasuredItem>,
    val overlayItems: ArrayList<MeasuredItem>,
    val topPadding: Int,
    val height: Int,
    val bottomPadding: Int,
    val bottomGap: Int?,
    val sideInsets: Size3?,
    val overlayGap: Int?,
) : (MeasuredItem.Placer) -> Unit {

    override fun invoke(on: MeasuredItem.Placer) {
        for (index in 0 until leadingItems.size) {
            MeasuredItem.Placer.place(on, leadingItems[index], 0, topPadding)
        }

        for (index in 0 until trailingItems.size) {
            MeasuredItem.Placer.place(on, trailingItems[index], 0, 0)
        }

        for (index in 0 until topItems.size) {
            MeasuredItem.Placer.place(on, topItems[index], 0, height - bottomPadding)
        }
        for (index in 0 until bottomItems.size) {
            // A null bottomGap counts as 0, so bottom items land at y = height. A null overlayGap
            // or sideInsets likewise gives y = height or x = 0.
            MeasuredItem.Placer.place(on, bottomItems[index], 0, height - (bottomGap ?: 0))
        }
        for (index in 0 until overlayItems.size) {
            MeasuredItem.Placer.place(on, overlayItems[index], (sideInsets?.width ?: 0), height - (overlayGap ?: 0))
        }
    }
}
