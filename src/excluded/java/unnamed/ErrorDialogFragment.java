/*
 * Dialog fragment whose dialog factory returns a dialog set from outside if there is one.
 * Otherwise it builds one empty AlertDialog and returns that same one on every later call. Cancel
 * events go to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ErrorDialogFragment extends androidx.fragment.app.lpT2 {
  public AlertDialog dialog;
  public DialogInterface.OnCancelListener cancelListener;
  public AlertDialog ownedDialog;

  @Override
  public final Dialog B() {
    AlertDialog get360p = this.dialog;
    // The empty dialog is built only when no dialog was set. It is kept in ownedDialog so repeated
    // calls don't create new ones.
    if (get360p == null) {
      d = false;
      if (this.ownedDialog == null) {
        Context context = getContext();
        // Fails if the fragment has no Context, for example before it is attached.
        Checks.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.ownedDialog = builder.create();
      }
      return this.ownedDialog;
    } else {
      return get360p;
    }
  }

  /**
   * Callback for when dialog is canceled.
   */
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    DialogInterface.OnCancelListener listener = this.cancelListener;
    // With no listener set, cancel is silently ignored.
    if (listener != null) {
      listener.onCancel(dialogInterface);
    }
  }
}
