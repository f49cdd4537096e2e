/*
 * One click listener class that serves two views, chosen by mode. Mode 0 dispatches
 * EmptyContextHolder.INSTANCE on a PassengerPickerView target. Any other mode dispatches
 * MainScreenAction.OpenHistory.INSTANCE on a SideMenuView target. Both go through
 * StateBinder.StateBinderDefaults.dispatchAction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final BaseViewHolder target;
    public final int mode;

    /**
     * mode and the real type of the holder must agree, or the cast in onClick throws
     * ClassCastException.
     */
    public ClickDispatcher(BaseViewHolder baseViewHolder, int i) {
        this.mode = i;
        this.target = baseViewHolder;
    }

    @Override public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EmptyContextHolder contextHolder = EmptyContextHolder.INSTANCE;
                PassengerPickerView passengerPickerView = (PassengerPickerView) this.target;
                // getClass on a null target throws NullPointerException before anything is
                // dispatched.
                passengerPickerView.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(passengerPickerView, contextHolder);
                return;
            // Every mode other than 0 takes this branch, not just mode 1.
            default:
                MainScreenAction.OpenHistory openHistory = MainScreenAction.OpenHistory.INSTANCE;
                SideMenuView sideMenuView = (SideMenuView) this.target;
                sideMenuView.getClass();
                StateBinder.StateBinderDefaults.dispatchAction(sideMenuView, openHistory);
                return;
        }
    }
}
