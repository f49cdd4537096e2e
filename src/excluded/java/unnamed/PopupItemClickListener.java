/*
 * Handles a click in a dropdown's popup list by choosing the clicked item, selecting it in the
 * owning view, passing the click to the owner's listener and closing the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownTextView owner;

    public PopupItemClickListener(DropdownTextView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item;
        // A negative position carries no row, so the item is the popup list's current selection,
        // or null when the popup is not showing.
        if (position < 0) {
            DropdownPopup currentPopup = owner.popup;
            item = !currentPopup.popupWindow.isShowing() ? null : currentPopup.listView.getSelectedItem();
        } else {
            item = owner.getAdapter().getItem(position);
        }

        // The owner is updated before its listener runs, so the listener sees the new selection.
        DropdownTextView.selectItem(owner, item);
        AdapterView.OnItemClickListener listener = owner.getOnItemClickListener();
        DropdownPopup popup = owner.popup;
        if (listener != null) {
            // When the view or position is missing, all three values are rebuilt from the popup's
            // selection; with the popup hidden they become null, -1 and Long.MIN_VALUE.
            if (view == null || position < 0) {
                view = popup.popupWindow.isShowing() ? popup.listView.getSelectedView() : null;
                position = popup.popupWindow.isShowing() ? popup.listView.getSelectedItemPosition() : -1;
                id = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
            }

            // The listener gets the popup's list as the parent, not the parent that was clicked.
            listener.onItemClick(popup.listView, view, position, id);
        }

        // The popup closes after every click, whether or not a listener is set.
        popup.dismiss();
    }
}
