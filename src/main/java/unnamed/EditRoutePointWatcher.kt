/*
 * After every completed text edit, asks the EditRoutePointCell to refresh its add and remove
 * buttons, passing null. The before-change and during-change callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixratia.app.architecture.screens.home.ride.catalog.EditRoutePointCell

class EditRoutePointWatcher(val editRoutePointCell: EditRoutePointCell) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editRoutePointCell.updateAddRemoveButtons(null)
    }
}
