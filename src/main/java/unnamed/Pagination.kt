package unnamed

import android.content.Context
import android.view.View

/** The page indicator a uilib2 cell shows as its PAGINATION accessory, in the cell style's colours. */
class Pagination(context: Context) : View(context) {

    enum class PaginationStyle { BASE, BRANDED, TRANSLUCENT }

    var set: PaginationStyle = PaginationStyle.BASE
        set(value) {
            field = value
            invalidate()
        }
}
