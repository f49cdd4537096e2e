/*
 * Shows the dialog kept in holder when run; holder must be assigned beforehand.
 */
package unnamed;

import android.app.Dialog;

public final class DialogShowRunnable implements Runnable {
    public DialogHolder holder;

    @Override
    public final void run() {
        Dialog dialog = (Dialog)this.holder.dialog;
        dialog.show();
    }
}
