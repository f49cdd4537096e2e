/*
 * Captures a picker fragment and a position so that a later run() hands the position to k0 on the
 * picker's f member.
 */
package unnamed;

public final class PickerSelectRunnable implements Runnable {
    public final com.google.android.material.datepicker.CoM3 picker;
    public final int position;

    public PickerSelectRunnable(com.google.android.material.datepicker.CoM3 pickerFragment, int position) {
        this.picker = pickerFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        this.picker.f.k0(this.position);
    }
}
