/*
 * Reacts to list selections for a popup owner: a real selection turns off the popup's
 * selection-hidden state, and clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupListWindow owner;

    public SpinnerSelectionListener(PopupListWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position -1 means no real item was chosen, so the popup is left as it is.
        if (position != -1) {
            PopupListView popupWindow = this.owner.popup;
            // If the owner has no popup at this moment, the event is dropped.
            if (popupWindow != null) {
                popupWindow.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // This method is intentionally left blank.
    }
}
