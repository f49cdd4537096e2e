package unnamed

import androidx.fragment.app.DialogFragment
import com.ixratia.app.android.SingleScreenActivity
import io.reactivex.functions.Consumer

/** Shows the dialogs of the bus's events over the activity. */
class DialogEventObserver(private val activity: SingleScreenActivity, private val kind: Int) :
    Consumer<List<DialogFragment>> {
    override fun accept(dialogs: List<DialogFragment>) {
        for (dialog in dialogs) {
            dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
        }
    }
}
