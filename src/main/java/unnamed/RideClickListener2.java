// The presets sheet's "other" click (PickupTimeViewHolder). Joined: ShortcutSource -> Shortcut,
// ChauffeurEditState.SetShortcuts.of(data, shortcut) -> Set with the shortcut selected, Action2 -> Action.
package unnamed;

import android.view.View;

/**
 * Click handler that selects SHORTCUT_OTHER and hands a picker action to the view holder.
 */
public final class RideClickListener2 implements View.OnClickListener {
    public final PickupTimeViewHolder presenter;
    public final Action4.EditPickupTimeWithActions ride;
    public final boolean expanded;

    public final boolean promoted;

    public RideClickListener2(PickupTimeViewHolder presenter, Action4.EditPickupTimeWithActions editPickupTimeWithActions, boolean expanded, boolean promoted) {
        this.presenter = presenter;
        this.ride = editPickupTimeWithActions;
        this.expanded = expanded;
        this.promoted = promoted;
    }

    @Override
    public final void onClick(View it) {
        RideContext rideContext = this.ride.getContext();
        Shortcut shortcut = Shortcut.SHORTCUT_OTHER;
        ChauffeurEditState.Set data = this.ride.getAnalyticsData();
        // Copies the analytics data, keeping its shortcuts, pickup type and both log values and
        // replacing only the selected shortcut.
        ChauffeurEditState.Set chauffeurContext = new ChauffeurEditState.Set(data.getShortcuts(), shortcut, data.getPickupType(), data.getLogOpenTimeSelector(), data.getLogSelectPickupTime());
        Action action;
        // Only the expanded branch passes promoted; the collapsed branch builds picker context
        // data with false instead.
        if (this.expanded) {
            action = new BookingEvent.OpenPickupTimePicker(rideContext, this.promoted, chauffeurContext);
        } else {
            PickupPickerContext.Data pickupTimeContext = new PickupPickerContext.Data(rideContext, false, chauffeurContext);
            action = new UiAction.PickupTimePicker(pickupTimeContext);
        }
        PickupTimeViewHolder pickupTimeViewHolder = this.presenter;
        // The getClass call has no effect except throwing if the presenter is null.
        pickupTimeViewHolder.getClass();
        pickupTimeViewHolder.onReceive(action);
    }
}
