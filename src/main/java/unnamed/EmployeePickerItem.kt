/*
 * A list item that binds one contact view model to a cell. The name becomes the title, the
 * labelled phone the subtitle, and marginOnTop toggles a top margin.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class EmployeePickerItem(
    val item: ContactViewModel,
    val listener: CardHolder,
    id: Long
) : ViewItem<CellViewHolder2>(id) {

    override fun bind(viewHolder: CellViewHolder2, payload: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(viewHolder, payload)
        val viewModel = item
        val title = viewModel.name
        val subtitle = viewModel.phoneWithLabel
        val marginOnTop = viewModel.marginOnTop
        with(viewHolder.cell) {
            this.title = title
            setSubtitle(subtitle)
            // Recycled cells may still carry the 24 dp margin from an earlier item, so a nonzero
            // top margin is cleared. A zero margin is left alone, which skips the setMargins2
            // call.
            if (marginOnTop) {
                setMargins2(0, context.dpToPx(24), 0, 0)
            } else {
                val existingMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                if (existingMargin != 0) {
                    setMargins2(0, 0, 0, 0)
                }
            }
        }
    }

    override val layoutId: Int
        get() {
            return R.layout.item_passenger_picker_employee
        }

    override fun createViewHolder(view: View): CellViewHolder2 {
        return CellViewHolder2(view)
    }
}
