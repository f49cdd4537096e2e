/*
 * Hosts an AlertDialog in a platform DialogFragment. onCreateDialog hands back the dialog placed
 * in alertDialog when one is set. Otherwise it builds an empty fallback once into defaultDialog
 * and reuses it. onCancel passes cancellation on to cancelListener only when one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends android.app.DialogFragment {
    public android.app.AlertDialog alertDialog;
    public android.app.AlertDialog defaultDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            return alertDialog;
        }
        // Reached only when no alertDialog was supplied, so the fragment stops showing a dialog
        // before the fallback is returned.
        setShowsDialog(false);
        // The fallback is built at most once. getActivity must not be null here, which the
        // not-null check enforces.
        if (this.defaultDialog == null) {
            Activity context = getActivity();
            Preconditions.checkNotNull(context);
            this.defaultDialog = new android.app.AlertDialog.Builder(context).create();
        }
        return this.defaultDialog;
    }

    public AlertDialogFragment(int ignored) {}
}
